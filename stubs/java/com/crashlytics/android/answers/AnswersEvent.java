// Stand-in for Crashlytics Answers (com.crashlytics.android.answers): shared base of events,
// an ordered map of attributes shown by toString.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    abstract String name();

    @Override
    public String toString() {
        return name() + " " + attributes;
    }
}
