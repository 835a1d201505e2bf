// Stand-in for Firebase's DatabaseError: the error passed to onCancelled (never raised here).
package com.google.firebase.database;

public class DatabaseError {
}
