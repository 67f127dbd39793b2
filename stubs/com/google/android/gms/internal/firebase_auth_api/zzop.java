// Stand-in for the document database's listener registration, under the name the app's code uses:
// removing it mutes the listener's queued events and takes the listener off the store.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;

public final class zzop implements ListenerRegistration {
    private final FirestoreClient client;
    private final QueryListener queryListener;
    private final AsyncEventListener<?> asyncEventListener;

    public zzop(FirestoreClient client, QueryListener queryListener, AsyncEventListener<?> asyncEventListener) {
        this.client = client;
        this.queryListener = queryListener;
        this.asyncEventListener = asyncEventListener;
    }

    @Override
    public void remove() {
        asyncEventListener.mute();
        client.stopListening(queryListener);
    }
}
