// Stand-in for Crashlytics Answers (com.crashlytics.android.answers): a named custom event.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * No attribute count or length limits here, unlike real Answers.
     */
    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public CustomEvent putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    String name() {
        return eventName;
    }
}
