// Stand-in for the document database's settings: the in-memory store has none to tune.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    FirebaseFirestoreSettings() {
    }

    public static final class Builder {
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
