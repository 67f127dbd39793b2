// Part of the in-memory document database stand-in: the options of a listener.
package com.google.firebase.firestore.core;

public final class EventManager {
    private EventManager() {
    }

    public static final class ListenOptions {
        public boolean includeDocumentMetadataChanges;
        public boolean includeQueryMetadataChanges;
    }
}
