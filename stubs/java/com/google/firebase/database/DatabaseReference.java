// Stand-in for Firebase's DatabaseReference: a writable location in the in-memory database.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastTime;
    private static long counter;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, 0);
    }

    public DatabaseReference child(String path) {
        List<String> full = new ArrayList<>(this.path);
        full.addAll(FirebaseDatabase.parsePath(path));
        return new DatabaseReference(db, Collections.unmodifiableList(full));
    }

    /** A child with a new unique key; keys sort in creation order. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /**
     * Writes the value here (null removes it). Accepts String, Boolean, numbers, maps and POJOs
     * (converted to maps of their fields with Gson). Safe to call from any thread.
     */
    public void setValue(Object value) {
        db.write(path, value);
    }

    /** 8 characters of time and 12 of a counter, in an alphabet that sorts in ASCII order. */
    private static synchronized String nextPushKey() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime);
        counter++;
        return encode(lastTime, 8) + encode(counter, 12);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value & 63));
            value >>>= 6;
        }
        return new String(chars);
    }
}
