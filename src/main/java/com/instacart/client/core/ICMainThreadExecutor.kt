/*
 * Runs a function on the main thread, directly when already there. Otherwise it schedules a
 * one-off worker from the main scheduler and disposes the worker after the function runs.
 */
package com.instacart.client.core

import com.instacart.client.core.rx.ICAppSchedulers

class ICMainThreadExecutor(
        private val schedulers: ICAppSchedulers,
        private val mainThreadService: ICMainThread
) {
    fun executeOnMainThread(function: () -> Unit) {
        if (mainThreadService.isMainThread()) {
            function.invoke()
        } else {
            val worker = schedulers.main.createWorker()
            worker.schedule {
                function.invoke()
                worker.dispose()
            }
        }
    }
}
