/*
 * Drives checkout order placement. placeOrderButtonClick lets a Google Pay order proceed only once
 * its totals have loaded and a purchase succeeds, then emits a click reducer. placeOrder adjusts
 * the order attributes for the payment method, starts the create-order request and returns
 * reducers built from its events. The content response is pushed into a local relay that feeds
 * navigation streams. Those streams wait for a fixed delay, an onboarding button click or a
 * reorder-incentive dismissal, then route through orderResponseReceivedNextRoute or
 * performNavigation; they are merged in but emit nothing to the caller.
 */
package com.instacart.client.checkout.v3

import android.content.Context

import androidx.collection.ArrayMap

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService
import com.instacart.client.checkout.v3.payment.googlepay.ICPayWithGoogleResult
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState
import com.instacart.client.lce.doOnContentUCT
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.rxjava3.toUCT

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType

import java.util.concurrent.TimeUnit

/**
 * Holds the services and the checkout intent relay that the companion functions reach through the
 * useCase argument.
 */
class ICPlaceOrderUseCase(
    val context: Context,
    val orderService: ICCheckoutOrderService,
    val googlePayService: ICGooglePayService,
    val analyticsService: ICCheckoutAnalyticsService,
    val relay: ICCheckoutV3Relay
) {

    companion object {
        /**
         * Returns a stream that emits one reducer lambda per create-order event, plus the side
         * effects of the navigation streams; modifiedState is fixed here, so later state changes
         * do not alter the attributes sent.
         */
        fun placeOrder(
            useCase: ICPlaceOrderUseCase,
            order: ICCheckoutIntent.CreateOrder,
            navigateToContainer: (ICContainerKey) -> Unit,
            navigateToOrder: (ICNavigateToOrderModel) -> Unit,
            navigateToOnboardingAnimation: (String) -> Unit,
            navigateToReorderIncentive: (ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData) -> Unit,

            state: ICCheckoutState
        ): Observable<out Any> {
            val googlePayOrder = isGooglePayOrder(state)
            val modifiedState: ICCheckoutState
            if (googlePayOrder) {
                useCase.analyticsService.trackGooglePayClick()

                val stateOrderAttributes = state.orderAttributes
                // Copies the attributes into a new map before overlaying the Google Pay
                // attributes, so a shared key takes the Google Pay value: if both maps hold key k,
                // the result keeps the Google Pay entry.
                val orderAttributes = ArrayMap<String, Any>(stateOrderAttributes.size)
                orderAttributes.putAll(stateOrderAttributes)
                orderAttributes.putAll(state.googlePayAttributes)

                // The first required param of the payment step is dropped so the Google Pay attributes are used instead
                val paymentStep = state.rows.find { it is ICCheckoutStep.Payment } as? ICCheckoutStep.Payment
                // Null when the payment step, its module, or its required params are missing, or
                // when the params map is empty; in that case nothing is removed.
                val tenderId = paymentStep?.module?.requiredParamsMessage?.keys?.firstOrNull()
                if (tenderId != null) {
                    orderAttributes.remove(tenderId)
                }
                modifiedState = state.copy(orderAttributes = orderAttributes)
            } else {
                useCase.analyticsService.trackPlacedOrderClick(data = order.data)
                val payPalDeviceData = state.payPalDeviceData
                // The device data is added only when the order is PayPal and the data is non-null;
                // otherwise the state passes through unchanged.
                val analyticsCopy = if (isPayPalOrder(state) && payPalDeviceData != null) {
                    val newOrderAttributes = state.orderAttributes.toMutableMap()
                    newOrderAttributes["braintree_device_data"] = payPalDeviceData
                    state.copy(orderAttributes = newOrderAttributes)
                } else {
                    state
                }
                modifiedState = analyticsCopy
            }

            val createOrderData = order.data
            // A PublishRelay drops values that arrive with no subscriber, so the navigation
            // streams below must be subscribed before the request emits; keepUserLock is listed
            // first in the final merge for that reason.
            val relay = PublishRelay.create<ICCheckoutOrderService.CreationResponse>()

            // With no reorder incentive this is empty, so the combineLatest below completes
            // without emitting and never navigates; otherwise navigation waits for both a response
            // and a dismissal intent.
            val dismissReorderIncentive =
                if (modifiedState.placingOrderLoadingState.reorderIncentiveData != null) {
                    useCase.relay.intentRelay
                        .ofType<ICCheckoutIntent.DismissReorderIncentive>()
                        .map { }
                } else {
                    Observable.empty()
                }
            // Each later dismissal intent re-emits with the latest response and runs
            // performNavigation again.
            val keepPlacingOrdersCurrentAction = Observables.combineLatest(relay, dismissReorderIncentive)
                .doOnNext {
                    useCase.performNavigation(
                        response = it.first,
                        navigateToContainer = navigateToContainer,
                        navigateToOrder = navigateToOrder
                    )
                }
            // Chooses how long the loading screen holds before routing: Static waits a fixed 4000
            // ms after the response on the main thread, while Animation waits until both the
            // response and an onboarding button click have arrived.
            val onboardingOnAction = when (val placingOrderLoadingState = modifiedState.placingOrderLoadingState) {
                is ICCheckoutPlacingOrderLoadingState.Static -> {
                    relay.delay(4000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .doOnNext { response ->
                            useCase.orderResponseReceivedNextRoute(
                                response = response,
                                navigateToContainer = navigateToContainer,
                                navigateToOrder = navigateToOrder,
                                navigateToReorderIncentive = navigateToReorderIncentive,
                                state = modifiedState
                            )
                        }
                }
                is ICCheckoutPlacingOrderLoadingState.Animation -> {
                    val onboardingAction = useCase.relay.onboardingRelay.onButtonClick
                    Observables.combineLatest(relay, onboardingAction)
                        .doOnNext {
                            useCase.orderResponseReceivedNextRoute(
                                response = it.first,
                                navigateToContainer = navigateToContainer,
                                navigateToOrder = navigateToOrder,
                                navigateToReorderIncentive = navigateToReorderIncentive,
                                state = modifiedState
                            )
                        }
                }
            }
            val keepUserLock = Observable.merge(onboardingOnAction, keepPlacingOrdersCurrentAction)

            // PayPal is checked on the adjusted state, while googlePayOrder was computed from the
            // original state.
            val payPalOrder = isPayPalOrder(modifiedState)
            val onOrderCreated = useCase.orderService.createOrder(
                orderAttributes = ArrayMap<String, Any>().apply { putAll(modifiedState.orderAttributes) },
                data = createOrderData
            )
                .toUCT()
                .doOnContentUCT { relay.accept(it) }
                .map { event ->
                    { current: ICCheckoutState ->
                        val splitTender = current.rows.find { it is ICCheckoutStep.PaymentSplitTender } as? ICCheckoutStep.PaymentSplitTender
                        // For a successful order that is neither PayPal nor Google Pay, this
                        // navigates to the onboarding animation, using the split tender found in
                        // the state current at reduce time; the same navigation is also passed to
                        // ICPlaceOrderEventsReducer as a callback.
                        if (event.isContent() && !payPalOrder && !googlePayOrder) {
                            navigateToOnboardingAnimation(useCase.nonPayPalConfirmedType(splitTender))
                        }
                        ICPlaceOrderEventsReducer(event, payPalOrder, useCase, googlePayOrder) {
                            navigateToOnboardingAnimation(useCase.nonPayPalConfirmedType(splitTender))
                        }.invoke(current)
                    }
                }
            // flatMap to empty keeps the navigation streams subscribed for their side effects
            // while only the reducers from onOrderCreated reach the caller.
            return Observable.merge(
                keepUserLock.flatMap { Observable.empty<Any>() },
                onOrderCreated
            )
        }

        /**
         * Returns a stream of click reducers: one immediately for ordinary orders, or, for Google
         * Pay, one per successful purchase and none when a toast is shown instead.
         */
        fun placeOrderButtonClick(
            useCase: ICPlaceOrderUseCase,
            notifyToast: (String) -> Unit,
            click: ICCheckoutIntent.PlaceOrderClick,
            state: ICCheckoutState
        ): Observable<out Any> {
            if (isGooglePayOrder(state)) {
                val totalsState = state.rows.find { it is ICCheckoutTotalsState } as? ICCheckoutTotalsState
                val loadingState = totalsState?.asyncState
                // Missing, loading or failed totals can't provide the Google Pay amount yet
                val notifyLoading = loadingState == null || loadingState.isLoading || loadingState.isError

                val googlePayRequest = totalsState?.module?.googlePayRequest
                // The loading check runs first, so a missing request is reported as an error only
                // after the totals have loaded without error.
                val googlePayResult: Observable<Unit> = when {
                    notifyLoading -> {
                        val loadingMessage = useCase.context.getString(R.string.ic__checkout_v3_google_pay_loading)
                        notifyToast(loadingMessage)
                        Observable.empty()
                    }
                    googlePayRequest == null -> {
                        ICLog.e("Google Pay request is null!")
                        val errorMessage = useCase.context.getString(R.string.ic__checkout_v3_google_pay_error)
                        notifyToast(errorMessage)
                        Observable.empty()
                    }
                    else -> {
                        // Every purchase result goes to ICPlaceOrderGooglePayResultConsumer, but
                        // only Success results continue, mapped to Unit.
                        useCase.googlePayService
                            .purchase(
                                authAmount = googlePayRequest.totalAmount,
                                currencyCode = googlePayRequest.currencyCode
                            )
                            .doOnNext(ICPlaceOrderGooglePayResultConsumer(useCase))
                            .ofType<ICPayWithGoogleResult.Success>()
                            .map { }
                    }
                }
                // When the branch above is empty, nothing is emitted and the click produces no
                // reducer.
                return googlePayResult.map { ICPlaceOrderClickReducer(useCase, click) }
            }

            return Observable.just(ICPlaceOrderClickReducer(useCase, click))
        }
    }

    // Type of the first confirmed split tender instrument that isn't PayPal, or empty
    internal fun nonPayPalConfirmedType(tender: ICCheckoutStep.PaymentSplitTender?): String {
        // For confirmed values [PayPal, instrument of type T] this returns T; a null tender, a
        // null list, or only PayPal entries yield the empty string.
        return tender?.confirmedValue?.firstOrNull { !it.isPayPal() }?.type ?: ""
    }

    fun isSuccessfulOrderPlacement(response: ICCheckoutOrderService.CreationResponse): Boolean {
        // A container response counts as success only when it is not the checkout container; an
        // order response always counts.
        return when (response) {
            is ICCheckoutOrderService.CreationResponse.NavigateToContainer -> !response.isCheckout
            is ICCheckoutOrderService.CreationResponse.NavigateToOrder -> true
        }
    }

    fun orderResponseReceivedNextRoute(
        response: ICCheckoutOrderService.CreationResponse,
        state: ICCheckoutState,
        navigateToContainer: (ICContainerKey) -> Unit,
        navigateToOrder: (ICNavigateToOrderModel) -> Unit,
        navigateToReorderIncentive: (ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData) -> Unit
    ) {
        val reorderIncentiveData = state.placingOrderLoadingState.reorderIncentiveData
        // The reorder incentive replaces normal routing only when its data is present and
        // placement succeeded; otherwise the response is routed as usual.
        if (reorderIncentiveData != null && isSuccessfulOrderPlacement(response)) {
            navigateToReorderIncentive(reorderIncentiveData)
        } else {
            performNavigation(
                response = response,
                navigateToContainer = navigateToContainer,
                navigateToOrder = navigateToOrder
            )
        }
    }

    fun performNavigation(
        response: ICCheckoutOrderService.CreationResponse,
        navigateToContainer: (ICContainerKey) -> Unit,
        navigateToOrder: (ICNavigateToOrderModel) -> Unit
    ) {
        when (response) {
            is ICCheckoutOrderService.CreationResponse.NavigateToContainer -> {
                // Builds the container key from the response path, with null as the second
                // argument and empty query params.
                navigateToContainer.invoke(ICContainerKey(response.data.path, null, ICQueryParams.EMPTY))
            }
            is ICCheckoutOrderService.CreationResponse.NavigateToOrder -> {
                navigateToOrder(response.data)
            }
        }
    }
}
