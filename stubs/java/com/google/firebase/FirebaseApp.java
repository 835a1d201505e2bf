// Stand-in for Firebase's FirebaseApp: marks the current default app. FirebaseDatabase and
// FirebaseAuth keep one instance per app, so a new app means an empty database and no signed-in user.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp current;

    private FirebaseApp() {
    }

    /** Starts a fresh default app (new empty database tree, signed-out auth). */
    public static synchronized FirebaseApp initializeApp(Context context) {
        current = new FirebaseApp();
        return current;
    }

    /** The current default app, created on first use if initializeApp was never called. */
    public static synchronized FirebaseApp getInstance() {
        if (current == null) {
            current = new FirebaseApp();
        }
        return current;
    }
}
