/*
 * Finds the first ICApiHttpException in a throwable's cause chain and reads any triggered action
 * from its error body.
 */
package com.instacart.client.api.error

import com.instacart.client.api.action.ICAction
import com.instacart.client.network.ICApiHttpException

fun Throwable.apiCause(): ICApiHttpException? {
    var e: Throwable? = this
    while (e != null && e !is ICApiHttpException) {
        e = e.cause
    }
    // Null when the chain runs out without one.
    return (e as? ICApiHttpException)
}

fun Throwable.extractTriggeredAction(): ICAction? {
    return (apiCause()?.errorBody as? ICErrorBodyMetaV3)?.meta?.triggeredAction
}
