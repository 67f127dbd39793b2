// Part of the in-memory document database stand-in: listeners are called on the main thread.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor DEFAULT_CALLBACK_EXECUTOR = TaskExecutors.MAIN_THREAD;

    private Executors() {
    }
}
