package com.instacart.client.api.network

import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException

/**
 * @param errorMessage extra context to log that's not included in the throwable itself
 */
@PublishedApi
internal class ICLogThrowableAction @JvmOverloads constructor(
    private val errorMessage: String? = null
) : Consumer<Throwable> {
    /**
     * Built once per action, so every logged error carries the stack trace of where this action
     * was created.
     */
    private val creationTraceThrowable = Throwable()

    // 6 when an IOException is found in the cause chain, 5 otherwise
    private fun Throwable.errorLevel(): Int {
        // Checks the throwable itself, then each cause in turn; the when yields the first
        // IOException found, or null.
        when {
            this is IOException -> this
            else -> {
                var cur: Throwable? = cause
                while (cur != null) {
                    if (cur is IOException) {
                        break
                    }

                    cur = cur.cause
                }

                cur
            }
        } ?: return 5

        return 6
    }

    override fun accept(throwable: Throwable) {
        ICLogThrowable.onThrowable(throwable.errorLevel(), errorMessage, throwable, creationTraceThrowable)
    }
}
