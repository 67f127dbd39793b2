// Part of the in-memory document database stand-in: the store itself. It keeps each document's data
// by path and the listeners of each path; all of it is touched only on the async queue's thread.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.model.Values;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirestoreClient {
    public final AsyncQueue asyncQueue = new AsyncQueue();
    private final Map<ResourcePath, Map<String, Object>> documents = new HashMap<>();
    private final List<QueryListener> listeners = new ArrayList<>();

    /** Runs on the async queue: registers the listener and tells it of the document as it is now. */
    public void listen(QueryListener listener) {
        listeners.add(listener);
        listener.onViewSnapshot(snapshotOf(listener.getQuery()));
    }

    public void stopListening(QueryListener listener) {
        asyncQueue.enqueueAndForget(() -> listeners.remove(listener));
    }

    /** Replaces the document's data and tells the listeners of its path. */
    public Task<Void> write(DocumentKey key, Map<String, Object> data) {
        Map<String, Object> copy = Values.copyMap(data);
        TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
        asyncQueue.enqueueAndForget(() -> {
            documents.put(key.path, copy);
            for (QueryListener listener : new ArrayList<>(listeners)) {
                if (listener.getQuery().getPath().equals(key.path)) {
                    listener.onViewSnapshot(snapshotOf(listener.getQuery()));
                }
            }
            completion.setResult(null);
        });
        return completion.getTask();
    }

    private ViewSnapshot snapshotOf(Query query) {
        Map<String, Object> document = documents.get(query.getPath());
        return new ViewSnapshot(query, document == null ? null : Values.copyMap(document));
    }
}
