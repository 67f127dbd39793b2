/*
 * Converts the query's raw data result into a result holding only the cancellation confirmation
 * section, and is used as an Rx map function on the fetch stream.
 */
package com.instacart.client.orderstatus.cancelation

import com.instacart.client.orderstatus.CancelationConfirmationQuery
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

/**
 * Passes loading and error states through and narrows content to the cancellation confirmation.
 */
class CancelationModalContentMapper :
    Function<UCT<CancelationConfirmationQuery.Data>, UCT<CancelationConfirmationQuery.CancellationConfirmation>> {

    override fun apply(lce: UCT<CancelationConfirmationQuery.Data>): UCT<CancelationConfirmationQuery.CancellationConfirmation> {
        // Only the unit loading type and the throwable error type pass through unchanged; any
        // other type reaches the else branch and throws.
        return when (val result = lce.asLceType()) {
            is Type.Loading.UnitType -> {
                result
            }
            is Type.Content -> {
                // Content whose cancellationConfirmation is null becomes an error result, so
                // callers see an error rather than empty content.
                val cancelationConfirmation = (result.value as CancelationConfirmationQuery.Data).orderDelivery.viewSection.cancellationConfirmation
                    ?: return Type.Error.ThrowableType(IllegalStateException("no cancellation confirmation"))
                Type.Content(cancelationConfirmation)
            }
            is Type.Error.ThrowableType -> {
                result
            }
            else -> throw IllegalStateException("this should not happen: $result")
        }
    }
}
