// Part of the in-memory document database stand-in: the queued task that registers a listener.
package com.google.firebase.firestore.core;

public final class FirestoreClient$$Lambda$6 implements Runnable {
    private final FirestoreClient client;
    private final QueryListener listener;

    public FirestoreClient$$Lambda$6(FirestoreClient client, QueryListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.listen(listener);
    }
}
