// Part of the in-memory document database stand-in: what a listened query sees at one moment, the
// data of its document or null while the document does not exist.
package com.google.firebase.firestore.core;

import java.util.Map;

public final class ViewSnapshot {
    private final Query query;
    private final Map<String, Object> document;

    ViewSnapshot(Query query, Map<String, Object> document) {
        this.query = query;
        this.document = document;
    }

    public Query getQuery() {
        return query;
    }

    public Map<String, Object> getDocument() {
        return document;
    }
}
