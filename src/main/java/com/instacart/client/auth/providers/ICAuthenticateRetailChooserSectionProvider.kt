/*
 * Builds the retailer chooser section by resolving the retailer list, preferring one held in the
 * dynamic data store over the module's static list, and mapping each retailer to a row render
 * model. Every row's tap handler either emits a send-data effect and routes its resolve action, or
 * routes the tapped action and reports it to the caller. After the rows are built, one retailer
 * named by the logged-out deeplink's retailer_slug parameter may be auto-selected by running that
 * row's handler once. A flag on the shared facilitator records this, so later rebuilds skip it.
 */
package com.instacart.client.auth.providers

import android.net.Uri
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.auth.ICAuthenticateRetailerChooserData
import com.instacart.client.api.auth.ICAvailableRetailer
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.auth.ICAuthEffect
import com.instacart.client.auth.ICAuthRetailerAutoSelectionFacilitator
import com.instacart.client.auth.ICDeeplinkRetailerExtractor
import com.instacart.client.auth.core.delegate.ICRetailerAvailabilityDelegate
import com.instacart.client.auth.core.delegate.ICRetailerDelegate
import com.instacart.client.auth.core.delegate.ICRetailerRenderModel
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.deeplink.getQueryParameterSafe
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.primitive.ICDynamicDataStore

class ICAuthenticateRetailChooserSectionProvider(
    private val moduleActionRouterFactory: ICModuleActionRouterFactory,
    private val onRetailerAction: (ICAction) -> Unit,
    private val onSendRequestAction: (ICAuthEffect.SendDataAction) -> Unit,
    private val dynamicDataStore: ICDynamicDataStore,
    private val deeplinkRetailerExtractor: ICDeeplinkRetailerExtractor,
    private val retailerAutoSelectionFacilitator: ICAuthRetailerAutoSelectionFacilitator
) : ICModuleSectionProvider<ICAuthenticateRetailerChooserData> {

    override fun createType(module: ICComputedModule<ICAuthenticateRetailerChooserData>): ICModuleSection {
        val data = module.data
        val router = moduleActionRouterFactory.createRouter(module)
        // The requirement whose asKey is "retailers" tells which dynamic store entry holds a
        // fresher retailer list.
        val retailersDynamicData = data.dynamicallyRequires.find { it.asKey == "retailers" }
        // A stored list wins whenever the store returns one; a null result falls back to the
        // module's static retailers.
        val retailers = dynamicDataStore.get<List<ICAvailableRetailer>>(
            key = retailersDynamicData?.key ?: ""
        ) ?: data.retailers

        // Rows with availability data use the availability delegate and also carry item
        // availability and service badges; both branches share the same tap handling.
        val renderModels: List<ICRetailerRenderModel> = retailers.map { retailer ->
            if (retailer.hasAvailabilityData) {
                ICRetailerAvailabilityDelegate.RenderModel(
                    id = retailer.id,
                    logo = retailer.logo,
                    name = retailer.name,
                    action = retailer.action,
                    onAction = { action ->
                        val actionData = action.data
                        if (actionData is ICDynamicDataSendRequestActionData) {
                            // The send-data effect is emitted before the resolve action is routed,
                            // so the caller sees the request first; onRetailerAction is not
                            // invoked on this path.
                            onSendRequestAction(
                                ICAuthEffect.SendDataAction(
                                    module,
                                    action,
                                    actionData
                                )
                            )
                            router.route(actionData.resolveAction)
                        } else {
                            // Plain actions are routed first and only then reported through
                            // onRetailerAction.
                            router.route(action)
                            onRetailerAction.invoke(action)
                        }
                    },
                    itemAvailability = retailer.itemAvailability,
                    serviceBadges = retailer.serviceTypeBadges
                )
            } else {
                // Retailers without availability data get the plain retailer row, with no
                // availability or badges.
                ICRetailerDelegate.RenderModel(
                    id = retailer.id,
                    logo = retailer.logo,
                    name = retailer.name,
                    action = retailer.action,
                    onAction = { action ->
                        val actionData = action.data
                        if (actionData is ICDynamicDataSendRequestActionData) {
                            onSendRequestAction.invoke(
                                ICAuthEffect.SendDataAction(
                                    module,
                                    action,
                                    actionData
                                )
                            )
                            router.route(actionData.resolveAction)
                        } else {
                            router.route(action)
                            onRetailerAction.invoke(action)
                        }
                    }
                )
            }
        }

        // Auto-selection runs as a side effect of building the section, before the rows are
        // returned, so it can fire on any rebuild until the facilitator flag is set.
        handleDeepLinkAutoSelection(retailers, renderModels)

        return ICModuleSection.fromList(renderModels)
    }

    private fun handleDeepLinkAutoSelection(
        retailers: List<ICAvailableRetailer>,
        renderModels: List<ICRetailerRenderModel>
    ) {
        // The flag lives on the facilitator, not on this provider.
        val canAutoSelect = !retailerAutoSelectionFacilitator.hasAlreadyAutoSelectedRetailer

        if (canAutoSelect) {
            val deeplink: Uri? = deeplinkRetailerExtractor.loggedOutDeeplinkManager.getDeeplink()
            val targetSlug = deeplink?.getQueryParameterSafe("retailer_slug")

            if (targetSlug != null) {
                // With duplicate slugs, the first matching retailer in list order wins.
                val retailer = retailers.find { it.slug == targetSlug }
                val targetRenderModel = renderModels.find { it.id == retailer?.id }

                // The flag is set only after a matching row's handler has run; if no row matches,
                // it stays false and a later rebuild may still auto-select.
                targetRenderModel?.let {
                    it.onAction(it.action)
                    retailerAutoSelectionFacilitator.hasAlreadyAutoSelectedRetailer = true
                }
            }
        }
    }
}
