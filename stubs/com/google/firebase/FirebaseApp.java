// Stand-in for the Firebase app: initializeApp(Context) keeps the application context for the
// other stand-ins.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        if (app == null) {
            app = new FirebaseApp(context.getApplicationContext());
        }
        return app;
    }

    public static FirebaseApp getInstance() {
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return app;
    }

    public Context getApplicationContext() {
        return context;
    }
}
