/*
 * Turns one order-creation response into analytics events and an updated placing-order loading
 * state. The response is treated as loading, content or error. A first pass over that type fires
 * tracking calls, adding PayPal events when the order is a PayPal one. A second pass drives the
 * loading UI according to the state's loading variant. Each pass throws IllegalStateException for
 * any other response type.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Holds one response and the order's payment flags; navigateToOnboardingAnimation is called only
 * when the state's loading variant is Animation.
 */
class ICPlaceOrderEventsReducer(
    private val response: UCT<ICCheckoutOrderService.CreationResponse>,
    private val isPayPalOrder: Boolean,
    private val useCase: ICPlaceOrderUseCase,
    private val isGooglePayOrder: Boolean,
    private val navigateToOnboardingAnimation: (data: ICCheckoutOrderPlacedLoadingData.LoadingAnimationData?) -> Unit
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // Kept in a var because the Static branch below replaces it with a copy carrying the new
        // mode; the Animation branch leaves it unchanged.
        var loadingState = state.placingOrderLoadingState
        val analytics = useCase.analyticsService
        when (val lce = response.asLceType()) {
            is Type.Content -> {
                val creationResponse = lce.value
                // A content response can still be a failed placement; the use case decides, and a
                // failure takes the else branch, which only tracks a PayPal failure with an empty
                // message.
                if (useCase.isSuccessfulOrderPlacement(creationResponse)) {
                    val googlePayParams = mapOf("google_pay_order" to isGooglePayOrder)
                    // Params built from the loading state are merged with the Google Pay flag, so
                    // the complete event carries google_pay_order alongside the state's own
                    // params.
                    val completeParams = ICTrackingParamMerger(analytics.buildParams(loadingState.trackingParams))
                        .merge(ICTrackingParams.create(googlePayParams))
                        .params
                        .all
                    analytics.analyticsService.track(analytics.buildEventName("placing_order_complete", completeParams), completeParams)
                    if (isPayPalOrder) {
                        // Takes the first split-tender row, or null when there is none; the
                        // nullable cast lets hasPromoText and nonPayPalConfirmedType receive the
                        // null case too.
                        state.rows.firstOrNull { it is ICCheckoutStep.PaymentSplitTender }.let {
                            // The split tender row may be absent
                            val orderPayment = it as ICCheckoutStep.PaymentSplitTender?
                            val hasPromoText = orderPayment.hasPromoText()
                            val splitTender = useCase.nonPayPalConfirmedType(orderPayment)
                            val eventName = analytics.buildEventName("paypal_checkout_successful", emptyMap())
                            analytics.analyticsService.track(
                                eventName,
                                mapOf("has_promo_text" to hasPromoText, "split_tender" to splitTender)
                            )
                        }
                    }
                } else {

                    if (isPayPalOrder) {
                        state.rows.firstOrNull { it is ICCheckoutStep.PaymentSplitTender }.let {
                            val orderPayment = it as ICCheckoutStep.PaymentSplitTender?
                            analytics.trackPayPalCheckoutFailed(orderPayment.hasPromoText(), useCase.nonPayPalConfirmedType(orderPayment), "")
                        }
                    }
                }
            }
            is Type.Error.ThrowableType -> {
                // On a thrown error only PayPal orders are tracked, using the throwable's message
                // or an empty string when it has none; no placing_order event fires here.
                val throwable = lce.value
                if (isPayPalOrder) {
                    state.rows.firstOrNull { it is ICCheckoutStep.PaymentSplitTender }.let {
                        val orderPayment = it as ICCheckoutStep.PaymentSplitTender?
                        analytics.trackPayPalCheckoutFailed(orderPayment.hasPromoText(), useCase.nonPayPalConfirmedType(orderPayment), throwable.message.orEmpty())
                    }
                }
            }
            is Type.Loading.UnitType -> {
                // While loading, a PayPal order first records the attempt, then every order
                // records placing_order with params built from the loading state.
                if (isPayPalOrder) {
                    state.rows.firstOrNull { it is ICCheckoutStep.PaymentSplitTender }.let {
                        val orderPayment = it as ICCheckoutStep.PaymentSplitTender?
                        val hasPromoText = orderPayment.hasPromoText()
                        val splitTender = useCase.nonPayPalConfirmedType(orderPayment)
                        val eventName = analytics.buildEventName("paypal_checkout_attempted", emptyMap())
                        analytics.analyticsService.track(
                            eventName,
                            mapOf("has_promo_text" to hasPromoText, "split_tender" to splitTender)
                        )
                    }
                }
                val placingParams = analytics.buildParams(loadingState.trackingParams).all
                analytics.analyticsService.track(analytics.buildEventName("placing_order", placingParams), placingParams)
            }
            else -> throw IllegalStateException("this should not happen: $lce")
        }

        // The loading UI's reaction depends on whether the state shows an animation or a static
        // indicator.
        when (loadingState) {
            is ICCheckoutPlacingOrderLoadingState.Animation -> {
                // An error navigates with null data, loading navigates with the animation's data,
                // and content skips navigation and pushes true to the onboarding relay's
                // enableButton.
                when (val lce = response.asLceType()) {
                    is Type.Error.ThrowableType -> {
                        navigateToOnboardingAnimation(null)
                    }
                    is Type.Loading.UnitType -> {
                        navigateToOnboardingAnimation(loadingState.data)
                    }
                    is Type.Content -> {
                        useCase.relay.onboardingRelay.enableButton.accept(true)
                    }
                    else -> throw IllegalStateException("this should not happen: $lce")
                }
            }
            is ICCheckoutPlacingOrderLoadingState.Static -> {
                // Content maps to DONE, an error to HIDDEN and loading to LOADING.
                val mode = when (val lce = response.asLceType()) {
                    is Type.Content -> {
                        ICCheckoutPlacingOrderLoadingState.Static.Mode.DONE
                    }
                    is Type.Error.ThrowableType -> {
                        ICCheckoutPlacingOrderLoadingState.Static.Mode.HIDDEN
                    }
                    is Type.Loading.UnitType -> {
                        ICCheckoutPlacingOrderLoadingState.Static.Mode.LOADING
                    }
                    else -> throw IllegalStateException("this should not happen: $lce")
                }
                // Only this branch reassigns loadingState, so only a Static state returns with a
                // changed mode.
                loadingState = loadingState.copy(
                    mode = mode
                )
            }
        }
        // The placing-order state carries the response's loading, done or hidden mode.
        return state.copy(
            placingOrderLoadingState = loadingState
        )
    }
}
