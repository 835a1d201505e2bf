// Stand-in for Firebase's ValueEventListener: callbacks (on the main thread) with a node's whole value.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
