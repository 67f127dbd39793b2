/*
 * Makes threads that share a name prefix and the set priority, and gives each the
 * uncaught-exception handler when one is supplied.
 */
package com.instacart.library

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class ILSimpleThreadFactory(
    @JvmField val name: String,
    @JvmField val priority: Int,
    @JvmField val exceptionHandler: Thread.UncaughtExceptionHandler?
) : ThreadFactory {
    @JvmField val counter = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        // Because incrementAndGet runs first, numbering starts at 1, so the first thread is named
        // "name 1".
        val thread = Thread(runnable, name + " " + counter.incrementAndGet())
        exceptionHandler?.apply {
            thread.uncaughtExceptionHandler = this
        }
        thread.priority = priority
        return thread
    }
}
