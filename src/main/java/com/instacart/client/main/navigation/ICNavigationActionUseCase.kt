/*
 * Chooses at most one navigation action for the main screen, plus a flag saying whether to hold it
 * back. An explicit pending action wins only when it parses to a route effect. It is then
 * rewrapped as a navigation action and checked against the active fragment keys. Otherwise an
 * action is built from the state's pending event, and the express action is asked for only when
 * that gives nothing. Null comes back when no source produces anything.
 */
package com.instacart.client.main.navigation

import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.api.action.ICAction
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICPendingAction
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainFormula
import com.instacart.client.mainstore.ICMainTabsKey
import com.instacart.client.routes.ICActionEffect
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract

class ICNavigationActionUseCase(
    private val mainEventNavigationUseCase: ICMainEventNavigationUseCase,
    private val expressNavigationActionUseCase: ICExpressNavigationActionUseCase
) {

    fun parse(
        state: ICMainFormula.State,
        configuration: ICLoggedInAppConfiguration,
        action: ICPendingAction<ICAction>?
    ): Result? {
        if (action != null) {
            val parsed = ICActionEffect.parse(configuration, action.actionData)
            // Any effect other than a route yields null, so a non-route action does not return
            // early and the event and express fallbacks below still run.
            val routeAction = if (parsed is ICActionEffect.Route) {
                ICNavigationAction(parsed.appRoute)
            } else null
            val navigationAction = routeAction?.let {
                // Reusing onHandled means handling the navigation action acknowledges the pending
                // action it came from.
                ICPendingAction(
                    actionData = it,
                    onHandled = action.onHandled
                )
            }
            if (navigationAction != null) {
                // A store chooser pickup route is suppressed while the main tabs aren't active
                // and address management isn't set to show the store chooser afterwards.
                val suppress = navigationAction.actionData.routes.any {
                    // With no address management key active the safe call gives null, which also
                    // counts as not true, so the route is suppressed whenever main tabs are absent
                    // too.
                    it is ICAppRoute.Contract
                        && it.contract is ICStoreChooserPickupContract
                        && state.fragmentState.activeIds
                            .map { it.key }.firstOrNull { it is ICAddressManagementKey }
                            ?.let { it as ICAddressManagementKey? }
                            ?.showStoreChooserAfter != true
                            && state.fragmentState.activeIds
                            .map { it.key }.firstOrNull { it is ICMainTabsKey } == null
                }
                return Result(navigationAction, suppress)
            }
        }

        // Pending event navigation has priority; the express use case is consulted only when this
        // is null.
        val tabbarCartEventsAction = mainEventNavigationUseCase.create(
            configuration,
            state.pendingEvent
        )

        val expressAction = tabbarCartEventsAction
            ?: expressNavigationActionUseCase.create(configuration)
        // Fallback results keep the default suppress value of false.
        return expressAction?.let { Result(it) }
    }

    data class Result(
        val navigationAction: ICPendingAction<ICNavigationAction>,
        val suppress: Boolean = false
    )
}
