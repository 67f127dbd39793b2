/*
 * Routes app-wide actions for the logged-in app. isSupported decides whether an action can be
 * handled. route then turns a supported action into an ICActionEffect, using the config and
 * container routes, and hands each kind of effect to a single collaborator. Navigation, modals,
 * cart refresh, low-stock and bundle updates go to the Controller. Toasts and settings updates go
 * to relays, tracking goes to the live-tracking use case, and requests go to the send-and-forget
 * worker. Because this is a data class, equality and copy cover all seven collaborators.
 */
package com.instacart.client.routes

import com.instacart.client.ICSendAndForgetWorker
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.actions.ICContainerRoutes
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICModalConfiguration
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.browse.notification.ICBrowseTransientNotificationManager
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.pickup.live.ICLiveTrackingUseCase
import com.instacart.client.user.ICUpdateSettingsWorker

data class ICGlobalActionRouter(
    val controller: Controller,
    val config: ICLoggedInAppConfiguration,
    val containerRoutes: ICContainerRoutes,
    val updateSettingsWorker: ICUpdateSettingsWorker,
    val toastNotificationManager: ICBrowseTransientNotificationManager,
    val liveTracking: ICLiveTrackingUseCase,
    val sendAndForgetWorker: ICSendAndForgetWorker
) : ICActionRouter {

    /**
     * An action carrying ICNavigateToContainerData is supported only if the container router
     * accepts its container path. Any other action is supported if its type is a key of
     * noDataActions or appears in supportedTypes.
     */
    override fun isSupported(action: ICAction): Boolean {
        val containerData = action.data as? ICNavigateToContainerData
        return if (containerData != null) {
            containerRoutes.containerRouter.isValid(containerData.container.path)
        } else {
            ICActionEffect.noDataActions.containsKey(action.type) || ICActionEffect.supportedTypes.contains(action.type)
        }
    }

    override fun route(action: ICAction) {
        // route checks support again itself, so an unsupported action is only logged as an error
        // and produces no effect.
        if (isSupported(action)) {
            ICLog.tag("ICGlobalActionRouter")
            ICLog.d("Received global action: $action")
            // Parsing needs the logged-in config and the container routes. Each branch below
            // passes the effect's payload to exactly one collaborator.
            when (val effect = ICActionEffect.parse(config, action, containerRoutes)) {
                is ICActionEffect.ShowToast -> {
                    toastNotificationManager.showToastNotificationRelay.accept(effect.data)
                }

                is ICActionEffect.Route -> {
                    controller.navigateToRoute(effect.appRoute)
                }

                is ICActionEffect.RenderModal -> {
                    controller.renderModal(effect.data)
                }

                is ICActionEffect.SyncCart -> {
                    controller.refreshCart()
                }

                is ICActionEffect.ShowLowStockModal -> {
                    controller.showLowStockModal(effect.path)
                }

                is ICActionEffect.UpdateBundle -> {
                    controller.updateBundle(effect.params)
                }

                is ICActionEffect.UpdateSettings -> {
                    updateSettingsWorker.relay.accept(effect.params)
                }

                is ICActionEffect.StartLiveLocationTracking -> {
                    liveTracking.startTracking(effect.data)
                }

                is ICActionEffect.StopLiveLocationTracking -> {
                    liveTracking.stopTracking(effect.data)
                }

                is ICActionEffect.SendRequest -> {
                    // The callback sends any action produced by the request back into route. That
                    // follow-up action goes through the same support check and dispatch as the
                    // original.
                    sendAndForgetWorker.node.send(ICSendAndForgetWorker.ICSendRequest(effect.data) { route(it) })
                }

                is ICActionEffect.NotHandled -> {
                    // The action parsed into no known effect, so it is logged and dropped.
                    ICLog.e("Missing action handler for: ${effect.action}")
                }
            }
        } else {
            ICLog.e("Please call isSupported before calling this method: $action")
        }
    }

    /**
     * Receives the effects that route does not hand to an injected relay, worker or use case.
     */
    interface Controller {
        fun navigateToRoute(route: ICAppRoute)
        fun refreshCart()
        fun showLowStockModal(path: String)
        fun updateBundle(params: Map<String, String>)
        fun renderModal(data: ICModalConfiguration)
    }
}
