/*
 * Turns create-credit-card intents into reducer functions that later update the checkout state.
 * createCreditCardReducer reads the current state once per intent and finds the payment step it
 * names. The companion then takes the card and address from that step's editor. If either is
 * missing, it emits a reducer that flags every payment editor as invalid. Otherwise it asks the
 * payments repo to create the card and maps each emitted result to a reducer that updates only the
 * matching step.
 */
package com.instacart.client.checkout.v3.payment

import android.content.Context
import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.logging.ICLog
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.starmarket.R
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICCheckoutPaymentMethodEditorUseCase(
        val application: Context,
        val stepService: ICCheckoutStepService,
        val analyticsService: ICCheckoutAnalyticsService,
        val creditCardCreator: ICPaymentsRepo
) {

    /**
     * Because switchMap is used, a new intent drops the subscription for the previous one. Results
     * still pending for an older card request are never turned into reducers.
     */
    fun createCreditCardReducer(
            stateRelay: Single<ICCheckoutState>,
            creditCardRelay: Observable<ICCheckoutIntent.CreateCreditCard>
    ): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return creditCardRelay
                .switchMap { intent ->
                    stateRelay
                            .flatMapObservable { state ->
                                val step = state.stepOrNull(intent.stepId)
                                // The step may be null when no row has intent.stepId.
                                // createCreditCardFromStep treats that the same as a non-payment
                                // step.
                                createCreditCardFromStep(this, intent, step)
                            }
                }
    }

    companion object {

        private fun createCreditCardFromStep(
                useCase: ICCheckoutPaymentMethodEditorUseCase,
                intent: ICCheckoutIntent.CreateCreditCard,
                step: ICCheckoutStep<*, *>?
        ): Observable<(ICCheckoutState) -> ICCheckoutState> {
            // Only split-tender and plain payment steps carry an editor. For any other step, or
            // null, it logs and emits an identity reducer, so the state is left as it is.
            val editor = when (step) {
                is ICCheckoutStep.PaymentSplitTender -> step.editor
                is ICCheckoutStep.Payment -> step.editor
                else -> {
                    ICLog.e("Credit Card creation event received but couldn't find payment step")
                    return Observable.just { state: ICCheckoutState -> state }
                }
            }

            val editorState = editor.editorState
            val tokenInput = editorState.card
            val address = editorState.selectedAddress
            val productType = editorState.creditCardProductType
            // The card token input and the selected address are both required. The product type
            // may be null and is passed to the repo as it is.
            return if (tokenInput == null || address == null) {
                // step cannot be null here, because the else branch above has already returned.
                // The let only satisfies the nullable type.
                step?.let { useCase.analyticsService.trackPaymentEditorError(it) }
                if (address == null) ICLog.w("Attempting to tokenize a credit card with no address.")
                // Marks every payment step's editor with the invalid payment method error
                Observable.just { s: ICCheckoutState ->
                    val rows = s.rows.map { r ->
                        when (r) {
                            is ICCheckoutStep.PaymentSplitTender -> {
                                r.copy(editor = r.editor.copy(
                                        editorState = r.editor.editorState.copy(error = useCase.application.getString(R.string.ic__checkout_v3_payment_method_invalid))
                                ))
                            }
                            is ICCheckoutStep.Payment -> {
                                r.copy(editor = r.editor.copy(
                                        editorState = r.editor.editorState.copy(error = useCase.application.getString(R.string.ic__checkout_v3_payment_method_invalid))
                                ))
                            }
                            else -> r
                        }
                    }
                    s.copy(rows = rows)
                }
            } else {
                // The repo returns a stream of results. Each emission becomes its own reducer, so
                // the editor is updated again every time the repo emits.
                useCase.creditCardCreator.createCreditCard(tokenInput, address, productType)
                        .map { result -> creditCardCreatedReducer(intent.stepId, result, useCase, productType) }
            }
        }

        private fun creditCardCreatedReducer(
                stepId: String,
                result: UCT<ICV3PaymentMethod>,
                useCase: ICCheckoutPaymentMethodEditorUseCase,
                productType: ICV3CreditCardProductType?
        ): (ICCheckoutState) -> ICCheckoutState {
            // Only the row whose id equals stepId changes. On content, the card input is cleared
            // and the product type is recorded. Otherwise error is set to the result's error
            // message. If the result carries no error, it is set to an empty string instead.
            fun createCreditCardReducerImpl(state: ICCheckoutState): ICCheckoutState {
                return state.copy(rows = state.rows.map { r ->
                    when {
                        r is ICCheckoutStep.PaymentSplitTender && r.id == stepId -> {
                            // Only the editor state changes; the saved method reaches the step
                            // through the payments repo's save events.
                            r.copy(
                                    editor = if (result.isContent()) {
                                        r.editor.copy(editorState = r.editor.editorState.copy(card = null, creditCardProductType = productType))
                                    } else {
                                        r.editor.copy(editorState = r.editor.editorState.copy(error = result.errorOrNull()?.errorMessage(useCase.application).orEmpty()))
                                    }
                            )
                        }
                        // This branch applies the same success and error handling as the
                        // split-tender case, but to a plain payment step.
                        r is ICCheckoutStep.Payment && r.id == stepId -> {
                            r.copy(
                                    editor = if (result.isContent()) {
                                        r.editor.copy(editorState = r.editor.editorState.copy(card = null, creditCardProductType = productType))
                                    } else {
                                        r.editor.copy(editorState = r.editor.editorState.copy(error = result.errorOrNull()?.errorMessage(useCase.application).orEmpty()))
                                    }
                            )
                        }
                        else -> r
                    }
                })
            }
            // The reducer is returned without being run. It is applied later to whatever state
            // exists then, not to the state that was read when the intent arrived.
            return ::createCreditCardReducerImpl
        }
    }
}
