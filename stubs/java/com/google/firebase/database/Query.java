// Stand-in for Firebase's Query: a path in the in-memory database, optionally limited to its last
// children by key order. Listener callbacks are posted to the main looper.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final FirebaseDatabase db;
    final List<String> path;
    final int limit;

    Query(FirebaseDatabase db, List<String> path, int limit) {
        this.db = db;
        this.path = path;
        this.limit = limit;
    }

    /** Gets onChildAdded for each current child soon after, then events for every change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addListener(this, listener);
        return listener;
    }

    /** Gets onDataChange with the current value soon after, then after every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener);
        return listener;
    }

    /** Removes the listener wherever it was added on this path (limited or not). */
    public void removeEventListener(ChildEventListener listener) {
        db.removeListener(path, listener, true);
    }

    /** Removes the listener wherever it was added on this path (limited or not). */
    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(path, listener, false);
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer");
        }
        return new Query(db, path, limit);
    }
}
