package com.instacart.client.express.placement.trial

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICActions
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData

/**
 * Routes the actions of the trial placement: starting or upgrading a subscription, opening a web
 * page, closing the placement and opening Express.
 */
object ICExpressTrialPlacementActionRouter {
  fun create(
    startExpressSubscriptionAction: (ICStartExpressSubscriptionData) -> Unit,
    openWebPage: (ICNavigateToUrlData) -> Unit,
    closeContainer: () -> Unit,
    onNavigateToExpress: (ICNavigateToExpressData) -> Unit
  ): ICActionRouter = ICActionRouter.Builder()
    .onData(ICActions.CREATE_SUBSCRIPTION, startExpressSubscriptionAction)
    .onData(ICActions.TYPE_EXPRESS_UPGRADE_SUBSCRIPTION, startExpressSubscriptionAction)
    .onData(ICActions.NAVIGATE_TO_URL, openWebPage)
    .onType(ICActions.CLOSE_NESTED_CONTAINER, closeContainer)
    .onData(ICActions.NAVIGATE_TO_EXPRESS, onNavigateToExpress)
    .build()
}
