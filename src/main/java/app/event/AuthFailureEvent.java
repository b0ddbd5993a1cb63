package app.event;

/**
 * Posted when the session is no longer valid (or the account is gone): its subscriber logs the
 * user out. The message, when there is one, tells the user why.
 */
public class AuthFailureEvent {

    public final String message;

    public AuthFailureEvent() {
        this(null);
    }

    public AuthFailureEvent(String message) {
        this.message = message;
    }
}
