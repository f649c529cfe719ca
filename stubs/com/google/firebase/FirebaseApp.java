// Stand-in for the Firebase app (FirebaseApp, under the obfuscated name the project calls):
// p(Context) is initializeApp(Context). It keeps the application context for the other stand-ins.
package g2;

import android.content.Context;

public class e_2 {
    private static e_2 app;
    private final Context context;

    private e_2(Context context) {
        this.context = context;
    }

    public static e_2 p(Context context) {
        if (app == null) {
            app = new e_2(context.getApplicationContext());
        }
        return app;
    }

    /** The default app, or null before p(Context) ran. */
    public static e_2 instance() {
        return app;
    }

    public Context getApplicationContext() {
        return context;
    }
}
