// Stand-in for the document database's query result, which the app's code uses as a holder of two
// values that its callers cast back.
package com.google.firebase.firestore.local;

public final class QueryResult {
    private final Object documents;
    private final Object remoteKeys;

    public QueryResult(Object documents, Object remoteKeys) {
        this.documents = documents;
        this.remoteKeys = remoteKeys;
    }

    public Object getDocuments() {
        return documents;
    }

    public Object getRemoteKeys() {
        return remoteKeys;
    }
}
