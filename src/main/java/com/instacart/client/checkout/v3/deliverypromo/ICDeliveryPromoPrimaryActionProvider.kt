/*
 * Builds the delivery promo modal's primary button section from a module's action data. createType
 * sets up an action router that handles navigate_to_container actions by passing the target
 * container to the Router callback. It also reports each routed action to analytics against this
 * module. The render model pairs the label with a click handler that sends the primary action into
 * that router.
 */
package com.instacart.client.checkout.v3.deliverypromo

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.actions.doOnAction
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryPromoModalActions
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.func.into
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICDeliveryPromoPrimaryActionProvider(
    val router: Router,
    val analyticsService: ICContainerAnalyticsService,
) : ICModuleSectionProvider<ICCheckoutDeliveryPromoModalActions> {

    override fun createType(module: ICComputedModule<ICCheckoutDeliveryPromoModalActions>): ICModuleSection {
        val data = module.data
        val actionsRouter = ICActionRouter.Builder().apply {
            // This builder registers no other action type, so only navigate_to_container with
            // ICNavigateToContainerData payloads reaches the Router.
            onData("navigate_to_container", ICNavigateToContainerData::class) { action ->
                router.onNavigateToDeliveryItemsContainer(action.container)
            }
        }.build().doOnAction { action ->
            analyticsService.trackClickAction(module, action)
        }

        return ICModuleSection.fromSingleRow(
            ICDeliveryPromoPrimaryActionAdapterDelegate.RenderModel(
                label = data.primaryAction.label,
                primaryActionClicked = data.primaryAction.action.into(actionsRouter::route),
            ),
        )
    }

    /**
     * The host supplies what opening a container means, which keeps navigation out of this
     * provider.
     */
    data class Router(
        val onNavigateToDeliveryItemsContainer: (container: ICContainer) -> Unit
    )
}
