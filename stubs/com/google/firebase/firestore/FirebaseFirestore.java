// Stand-in for the document database client: a small working in-memory replacement. Each app gets
// one store (FirestoreClient) that keeps documents by path, takes writes and tells listeners.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final String DEFAULT_APP = "[DEFAULT]";
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    public final FirestoreClient client = new FirestoreClient();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() {
        return forName(DEFAULT_APP);
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return forName(app.getName());
    }

    private static synchronized FirebaseFirestore forName(String name) {
        FirebaseFirestore firestore = INSTANCES.get(name);
        if (firestore == null) {
            firestore = new FirebaseFirestore();
            INSTANCES.put(name, firestore);
        }
        return firestore;
    }

    public synchronized FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    /** A document path has an even number of segments: collection/document[/collection/document...]. */
    public DocumentReference document(String documentPath) {
        ResourcePath path = ResourcePath.fromString(documentPath);
        if (path.length() == 0 || path.length() % 2 != 0) {
            throw new IllegalArgumentException(
                    "Invalid document reference. Document references must have an even number of segments, but "
                            + documentPath + " has " + path.length());
        }
        return new DocumentReference(new DocumentKey(path), this);
    }
}
