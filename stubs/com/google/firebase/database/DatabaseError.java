// Stand-in for the realtime database's error given to a cancelled listener; the in-memory tree
// cancels no listener.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
