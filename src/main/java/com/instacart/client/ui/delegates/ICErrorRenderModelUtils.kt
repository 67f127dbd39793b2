/*
 * Turns a Throwable into an error row model. An ICRetryableException supplies its own retry
 * lambda. Any other throwable is logged and gets an empty lambda, so retrying does nothing. The
 * object exposes this to Java as a static method.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog

fun fromThrowable(throwable: Throwable): ICErrorRenderModel {
    return ICErrorRenderModel(getRetryLambdaOrNoOp(throwable))
}

fun getRetryLambdaOrNoOp(throwable: Throwable): () -> Unit {
    if (throwable is ICRetryableException) {
        return throwable.retryLambda
    }
    ICLog.e(RuntimeException("non retryable exception", throwable))
    return {}
}

object ICErrorRenderModelUtils {
    @JvmStatic
    fun fromThrowable(throwable: Throwable): ICErrorRenderModel = com.instacart.client.ui.delegates.fromThrowable(throwable)
}
