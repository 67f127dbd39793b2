// Part of the in-memory document database stand-in: a listener of one query, told of each snapshot
// whose data differs from the last one it was told of (the in-memory store has no metadata, so
// asking for metadata changes makes every snapshot reach it).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.EventListener;

import java.util.Map;
import java.util.Objects;

public final class QueryListener {
    private final Query query;
    private final EventManager.ListenOptions options;
    private final EventListener<ViewSnapshot> listener;
    private boolean raisedInitialEvent;
    private Map<String, Object> lastDocument;

    public QueryListener(Query query, EventManager.ListenOptions options, EventListener<ViewSnapshot> listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }

    public Query getQuery() {
        return query;
    }

    void onViewSnapshot(ViewSnapshot snapshot) {
        boolean unchanged = raisedInitialEvent && Objects.equals(lastDocument, snapshot.getDocument());
        if (unchanged && !options.includeDocumentMetadataChanges) {
            return;
        }
        raisedInitialEvent = true;
        lastDocument = snapshot.getDocument();
        listener.onEvent(snapshot, null);
    }
}
