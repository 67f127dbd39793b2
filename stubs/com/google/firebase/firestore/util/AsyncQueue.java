// Part of the in-memory document database stand-in: the one worker thread on which the store reads,
// writes and registers listeners, in the order the work was queued.
package com.google.firebase.firestore.util;

import java.util.concurrent.ExecutorService;

public final class AsyncQueue {
    public final ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirestoreWorker");
        thread.setDaemon(true);
        return thread;
    });

    public void enqueueAndForget(Runnable task) {
        executor.execute(task);
    }
}
