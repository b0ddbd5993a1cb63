package login;

/**
 * Told the result of a login once it has been saved.
 */
public interface LoginCallback<T> {
    void onLogin(T result);
}
