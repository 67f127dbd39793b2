/*
 * Packs four Rx mappings into one Function class. Each public constructor stores its argument as
 * captured and fixes $id, and apply switches on $id, casting both the captured value and the
 * incoming item. An item of the wrong type for the chosen id fails with ClassCastException when
 * apply runs.
 */
package com.instacart.client.checkout.v3

import arrow.core.Either

import com.fasterxml.jackson.core.JsonProcessingException
import com.instacart.client.api.v2.ICCreateLoyaltyCardResponse
import com.instacart.client.auth.ICAuthSendRequestEvent
import com.instacart.client.auth.ICDynamicDataRequestDataWithType
import com.instacart.client.deliveryhandoff.ICSubmitDeliveryHandoffUseCase
import com.instacart.client.deliveryhandoff.ICSubmitDeliveryHandoffUseCaseRequestStreamCombineLatest
import com.instacart.client.price.parity.ICLoyaltyCardModalReducers
import com.instacart.client.price.parity.ICLoyaltyCardModalReducersOnLoyaltyCodeEnteredWithoutEffects
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

// Shared function class; `$id` selects which captured value and mapping is used.
class ICCheckoutV3FormulaExternalLambda1 private constructor(
        private val `$id`: Int,
        private val captured: Any) : Function<Any, Any> {

    /**
     * Id 0 pairs each ICCreateLoyaltyCardResponse with this formula in an
     * ICCheckoutV3FormulaAddLoyaltyCardResponseAction.
     */
    constructor(formula: ICCheckoutV3Formula) : this(0, formula)

    /**
     * Id 1 turns each Either into an ICAuthSendRequestEvent carrying this action's module and
     * data.
     */
    constructor(action: ICDynamicDataRequestDataWithType) : this(1, action)

    /**
     * Id 2 expands each composite submission request into one combined stream.
     */
    constructor(useCase: ICSubmitDeliveryHandoffUseCase) : this(2, useCase)

    /**
     * Id 3 is handled by the else branch of apply, which maps each entered code String through
     * these reducers.
     */
    constructor(reducers: ICLoyaltyCardModalReducers) : this(3, reducers)

    @Throws(JsonProcessingException::class)
    override fun apply(it: Any): Any {
        return when (`$id`) {
            0 -> ICCheckoutV3FormulaAddLoyaltyCardResponseAction(it as ICCreateLoyaltyCardResponse, captured as ICCheckoutV3Formula)
            1 -> {
                val action = captured as ICDynamicDataRequestDataWithType
                val either = it as Either<*, *>
                // The whole Either, left or right, is wrapped as Content, so a failure arrives
                // inside the event.
                ICAuthSendRequestEvent(action.module, action.data, Type.Content(either))
            }
            2 -> {
                val useCase = captured as ICSubmitDeliveryHandoffUseCase
                val request = it as ICSubmitDeliveryHandoffUseCase.CompositeSubmissionRequest
                // A missing submission counts as already completed.
                val submissionStream = request.submission?.let { submission -> useCase.submitRequest(submission) }
                        ?: ObservableJust<UCT<Unit>>(Type.Content(Unit))
                // combineLatest emits only after both sources have emitted, so each absent
                // submission gets a single-item fallback instead of an empty stream.
                val rxSubmissionStream = request.rxSubmission?.let { submission -> useCase.submitRequest(submission) }
                        ?: ObservableJust<UCT<Unit>>(Type.Content(Unit))
                Observable.combineLatest(submissionStream, rxSubmissionStream,
                        ICSubmitDeliveryHandoffUseCaseRequestStreamCombineLatest())
            }
            else -> ICLoyaltyCardModalReducersOnLoyaltyCodeEnteredWithoutEffects(captured as ICLoyaltyCardModalReducers, it as String)
        }
    }
}
