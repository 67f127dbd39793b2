/*
 * Merges two LCE states into one result for a submission made of two parts. An error or loading
 * state is passed through as the same object, cast to the result type. Two content states collapse
 * into a single Unit content.
 */
package com.instacart.client.deliveryhandoff

import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.functions.BiFunction

// Errors win (first one before second), then loading; content only when both are content.
class ICSubmitDeliveryHandoffCombiner<PaymentData, HandoffData, SuccessData> :
    BiFunction<UCT<PaymentData>, UCT<HandoffData>, UCT<SuccessData>> {
    /**
     * The casts rely on type erasure. Content produced here carries Unit, not a real SuccessData,
     * so a consumer reading the value as SuccessData gets Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(paymentData: UCT<PaymentData>, handoffData: UCT<HandoffData>): UCT<SuccessData> {
        // Only loading, content and throwable-error states are handled; any other state type
        // throws IllegalStateException.
        return when (val paymentLceType = paymentData.asLceType()) {
            is Type.Loading.UnitType, is Type.Content<*> -> {
                when (val handoffLceType = handoffData.asLceType()) {
                    is Type.Loading.UnitType, is Type.Content<*> -> {
                        // Payment loading takes precedence over the handoff state. For example,
                        // payment loading with handoff content yields payment's loading, while
                        // payment content with handoff loading yields handoff's loading.
                        val bothComplete: UC<Unit> = when (paymentLceType) {
                            is Type.Loading.UnitType -> paymentLceType
                            is Type.Content<*> -> when (handoffLceType) {
                                is Type.Loading.UnitType -> handoffLceType
                                is Type.Content<*> -> Type.Content(Unit)
                                else -> throw IllegalStateException("this should not happen: $handoffLceType")
                            }
                            else -> throw IllegalStateException("this should not happen: $paymentLceType")
                        }
                        return bothComplete.asUCT() as UCT<SuccessData>
                    }
                    is Type.Error.ThrowableType -> handoffLceType as UCT<SuccessData>
                    else -> throw IllegalStateException("this should not happen: $handoffLceType")
                }
            }
            is Type.Error.ThrowableType -> paymentLceType as UCT<SuccessData>
            else -> throw IllegalStateException("this should not happen: $paymentLceType")
        }
    }
}
