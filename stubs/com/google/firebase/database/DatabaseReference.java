// Stand-in for a realtime database reference: names one path of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The in-memory database has no connection to drop. */
    public static void goOffline() {
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, Paths.child(path, pathString));
    }

    /** Replaces the value at this path (null removes it); the task is done once the tree holds it. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    /** The listener is told of the value at once, then of each write that changes it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    @Override
    public String toString() {
        return "DatabaseReference{" + path + "}";
    }
}
