package com.fenmedex.app.application;

import android.app.Application;

public class App extends Application {

    /**
     * The application instance, set when the application is created.
     */
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Enum names, icons and intents read this field, and it stays null until this line runs.
        instance = this;
    }
}
