/*
 * RuntimeException pairing a failure cause with a retry action; both constructors require the
 * action, so retryLambda is always set.
 */
package com.instacart.client.lce.utils

class ICRetryableException : RuntimeException {

    val retryLambda: () -> Unit

    constructor(cause: Throwable, retryAction: () -> Unit) : super(cause) {
        this.retryLambda = retryAction
    }

    constructor(message: String, cause: Throwable, retryAction: () -> Unit) : super(message, cause) {
        this.retryLambda = retryAction
    }
}
