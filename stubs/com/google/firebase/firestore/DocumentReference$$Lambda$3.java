// Stand-in for the document database's listener that turns a store snapshot of one document into
// a DocumentSnapshot for the app's listener.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;

public final class DocumentReference$$Lambda$3 implements EventListener<ViewSnapshot> {
    private final DocumentReference reference;
    private final EventListener<DocumentSnapshot> listener;

    public DocumentReference$$Lambda$3(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
        this.reference = reference;
        this.listener = listener;
    }

    @Override
    public void onEvent(ViewSnapshot snapshot, FirebaseFirestoreException error) {
        if (error != null) {
            listener.onEvent(null, error);
        } else {
            listener.onEvent(new DocumentSnapshot(reference.key, snapshot.getDocument()), null);
        }
    }
}
