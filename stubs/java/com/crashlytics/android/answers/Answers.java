// Stand-in for Crashlytics Answers (com.crashlytics.android.answers): a singleton that only
// logs events with android.util.Log.d.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.d(TAG, "logCustom: " + event);
    }

    public void logContentView(ContentViewEvent event) {
        Log.d(TAG, "logContentView: " + event);
    }
}
