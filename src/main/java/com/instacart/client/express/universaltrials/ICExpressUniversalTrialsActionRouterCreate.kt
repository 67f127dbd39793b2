package com.instacart.client.express.universaltrials

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICActions
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.cart.action.ICExpressPlacementModalActionData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData

/**
 * Routes the actions of the universal trials sheet to the host's callbacks; creating a
 * subscription goes through the subscription host or payment selection, and the place order
 * handler adds its own actions, closing the sheet once done.
 */
fun ICExpressUniversalTrialsActionRouter.create(
    onCloseModal: () -> Unit,
    onNavigateToExpress: (ICNavigateToExpressData) -> Unit,
    onNavigateToConfirmation: (ICExpressPlacementModalActionData) -> Unit,
    onSelectPaymentMethod: (ICExpressUniversalTrialsSelectPaymentData) -> Unit,
    onNavigateToUrl: (ICNavigateToUrlData) -> Unit,
): ICActionRouter {
    val builder = ICActionRouter.Builder()
        .onType(ICActions.DISMISS_MODAL, onCloseModal)
        .onData(ICActions.NAVIGATE_TO_EXPRESS, onNavigateToExpress)
        .onData(ICActions.TYPE_EXPRESS_CONFIRM_SUBSCRIPTION_MODAL, onNavigateToConfirmation)
        .onData<ICStartExpressSubscriptionData>(ICActions.CREATE_SUBSCRIPTION, ICExpressUniversalTrialsCreateSubscriptionAction(this, onSelectPaymentMethod))
        .onData(ICActions.NAVIGATE_TO_URL, onNavigateToUrl)
    placeOrderActionHandler.decorate(builder, onCloseModal)
    return builder.build()
}
