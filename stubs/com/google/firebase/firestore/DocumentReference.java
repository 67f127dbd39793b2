// Stand-in for a document database reference: names one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.Map;

public class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    /** Replaces the document's data; the task completes once the store holds it. */
    public Task<Void> set(Map<String, Object> data) {
        return firestore.client.write(key, data);
    }

    @Override
    public String toString() {
        return "DocumentReference{" + key + "}";
    }
}
