/*
 * Routes a checkout general action by the runtime type of its data. Some cases push events onto
 * the formula's navigation stream, some call the host's callbacks from Input, and two re-enter
 * checkout by posting a NavigateToContainer intent to the relay. The when takes the first branch
 * that matches, so branch order matters if one data object fits several types. The Input callbacks
 * are nullable and called with safe calls, so when the host supplies none the action is dropped
 * without error. Unknown data types are only logged.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICChangeServiceTypeData
import com.instacart.client.api.action.ICNavigateToCheckoutModel
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.ICNavigateToStoreAndOpenCartData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.action.ICOpenPickupLocationChooserData
import com.instacart.client.api.action.ICRenderModalData
import com.instacart.client.api.action.ICShowLoyaltyCardTray
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.cart.action.ICExpressPlacementModalActionData
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3GeneralActionEffect(
    private val formula: ICCheckoutV3Formula,
    private val input: ICCheckoutV3Formula.Input
) : Function<ICCheckoutIntent.PerformGeneralAction, Observable<ICCheckoutIntent>> {
    override fun apply(intent: ICCheckoutIntent.PerformGeneralAction): Observable<ICCheckoutIntent> {
        when (val data = intent.action.data) {
            is ICExpressPlacementModalActionData -> {
                // One data type serves two screens: only this exact action type opens the
                // subscription confirmation, and every other type opens the placement modal.
                if (intent.action.type == "express_confirm_subscription_modal") {
                    formula.navigationStream.accept(
                        ICCheckoutNavigationEvent.ExpressUniversalTrialsConfirmSubscriptionScreen(data.path)
                    )
                } else {
                    formula.navigationStream.accept(ICCheckoutNavigationEvent.ExpressPlacementModal(data.path))
                }
            }
            is ICNavigateToOrderModel -> {
                formula.checkoutFinishedUseCase.navigateToOrderDetails(data)
            }
            is ICNavigateToStoreAndOpenCartData -> {
                // Passes true to the host's close callback; none of the data's own fields are read
                // here.
                input.onCloseCheckout?.invoke(true)
            }
            is ICNavigateToUrlData -> {
                input.onNavigationEvent?.invoke(ICCheckoutNavigationEvent.Url(data.url))
            }
            is ICOpenPickupLocationChooserData,
            is ICRenderModalData,
            is ICNavigateToSkeletonContainerData -> {
                input.onGlobalAction?.invoke(intent.action)
            }
            is ICNavigateToContainerData -> {
                // This is a substring match on the path: any container path containing this
                // segment goes to the heavy-delivery screen, and all others go to the host as a
                // global action.
                if (data.container.path.contains("next_gen/checkout_heavy_deliveries")) {
                    formula.navigationStream.accept(ICCheckoutNavigationEvent.HeavyDelivery(data.container.path))
                } else {
                    input.onGlobalAction?.invoke(intent.action)
                }
            }
            is ICChangeServiceTypeData -> {
                // The path is built from the service type, so serviceType "pickup" gives
                // containerPath "checkout/pickup", and it is posted back through the relay as a
                // new intent.
                formula.relay.postIntent(ICCheckoutIntent.NavigateToContainer(ICContainerKey(containerPath = "checkout/${data.serviceType}")))
            }
            is ICNavigateToCheckoutModel -> {
                val container = data.container
                // A checkout model without a container is ignored, and nothing is posted or
                // logged.
                if (container != null) {
                    formula.relay.postIntent(ICCheckoutIntent.NavigateToContainer(ICContainerKey(containerPath = container.path)))
                }
            }
            is ICShowLoyaltyCardTray -> {
                input.onGlobalAction?.invoke(intent.action)
            }
            is ICNavigateToExpressData -> {
                input.onNavigationEvent?.invoke(ICCheckoutNavigationEvent.NavigateToExpress)
            }
            else -> {
                ICLog.e("missing handling for $intent")
            }
        }
        return Observable.empty()
    }
}
