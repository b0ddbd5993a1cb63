package app.login;

/**
 * Points in the login flow where the app can step in. Opening the phone login screen needs no
 * further work: its result comes back through the phone user's login launcher.
 */
public final class LoginHooks {
    public static final LoginHooks INSTANCE = new LoginHooks();

    private LoginHooks() {
    }

    public void onPhoneLoginLaunched() {
    }
}
