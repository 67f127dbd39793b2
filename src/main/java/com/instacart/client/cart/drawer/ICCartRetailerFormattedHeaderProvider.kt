/*
 * Builds a cart retailer header row as a stream of render models. createType picks a data source
 * and joins it with the quality guarantee formula's output. The source is a refreshed module fetch
 * when the module has a non-blank async data path, and the module's current data otherwise.
 * createRenderModel turns each data and quality-guarantee pair into the header render model. The
 * row first shows a model built from the current data with no quality guarantee, and falls back to
 * that same model on any error.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.ICCartRetailerHeaderModule
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.func.into
import com.instacart.client.modules.cart.ICCartRetailerHeaderRenderModel
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

class ICCartRetailerFormattedHeaderProvider(
    private val moduleDataService: ICModuleDataService,
    private val containerAnalyticsService: ICContainerAnalyticsService,
    private val input: ICCartContainerSectionInput,
    private val qualityGuaranteeFormula: ICQualityGuaranteeFormula
) : ICModuleSectionProvider<ICCartRetailerHeaderModule> {

    /**
     * Called once per section; every callback in the emitted models closes over this module for
     * routing and analytics.
     */
    override fun createType(module: ICComputedModule<ICCartRetailerHeaderModule>): ICModuleSection {
        val asyncDataPath = module.module.asyncDataPath
        // isNullOrBlank treats null, "" and whitespace-only paths alike, so none of them triggers
        // a request and the existing data is emitted once.
        val asyncDataService = if (!asyncDataPath.isNullOrBlank()) {
            // The fetch starts from the current module data with an empty parameter map, and is
            // turned into an Observable so it can join combineLatest.
            moduleDataService.updateModuleData(module.data, ICCartRetailerHeaderModule::class.java, asyncDataPath, emptyMap()).toObservable()
        } else {
            Observable.just(module.data)
        }
        // Quality guarantee loading has no data dependency on `ICComputedModule<ICCartRetailerHeaderModule>`
        val qualityObservable = qualityGuaranteeFormula.toObservable(ICQualityGuaranteeFormula.Input(
            navigateToUrl = { url: String ->
                input.globalRouter.route(
                    ICAction.create(
                        type = "navigate_to_url",
                        data = ICNavigateToUrlData(url = url)
                    )
                )
            }
        ))
        // Built once and used both as the first emission and as the error fallback, so the header
        // appears at once and does not vanish on failure.
        val initialModel = createRenderModel(module, module.data, null)
        // combineLatest emits only after both sources have emitted, then again whenever either
        // emits. startWithItem fills that gap. On an error, onErrorReturnItem emits initialModel
        // and completes, so no later updates arrive.
        val rowObservable = Observable
            .combineLatest(
                asyncDataService,
                qualityObservable,
                BiFunction { data, qualityGuarantee -> createRenderModel(module, data, qualityGuarantee) }
            )
            .startWithItem(initialModel)
            .onErrorReturnItem(initialModel)
        return ICModuleSection.fromObservableRow(rowObservable)
    }

    /**
     * Maps one data snapshot into a render model. With a null qualityGuarantee, the quality
     * guarantee render model is null and the dialog is None.
     */
    private fun createRenderModel(
        module: ICComputedModule<ICCartRetailerHeaderModule>,
        data: ICCartRetailerHeaderModule,
        qualityGuarantee: ICQualityGuaranteeFormula.Output?,
    ): ICCartRetailerHeaderRenderModel {
        // Captured per render model, so the view event fires at most once for each model instance.
        // A model from a later emission starts with tracked false again.
        var tracked = false
        val onView = {
            val trackingEventNames = data.formattedMessage.action.data.trackingEventNames
            if (!tracked) {
                tracked = true
                // When no "view" name exists, tracked is still set, so later calls on this model
                // send nothing either.
                val viewEventName = trackingEventNames["view"]
                if (viewEventName != null) {
                    containerAnalyticsService.trackCustomEvent(module, viewEventName)
                }
            }
        }
        // Read each time a model is built, so a change shows only in the next emitted model.
        val isOrderDeliveryContext = input.controller.cart.properties.isOrderDeliveryContext
        // The availability callback sends an "availability"/"view" event, with empty tracking
        // params when none are given.
        return ICCartRetailerHeaderRenderModel(
            onAvailabilityChangedCallback = { trackingParams ->
                containerAnalyticsService.trackCustomEvent(
                    module,
                    "availability",
                    "view",
                    trackingParams ?: ICTrackingParams.EMPTY
                )
            },
            formattedMessage = data.formattedMessage,
            deliveryPromoProgress = data.formattedMessageProgress,
            globalRouter = input.globalRouter,
            onView = onView,
            logo = data.retailer.logo,
            name = data.retailer.name,
            retailerId = data.retailer.id,
            total = data.total,
            actionableIcon = data.actionableIcon,
            messageIcon = data.messageIcon,
            messageBackgroundColor = data.messageBackgroundColor,
            onActionableIconClicked = data.actionableIcon.action.into(input.globalRouter::route),
            onStoreInfoClicked = {
                input.router.route(module, data.action)
            },
            bottomBorderDisabled = data.bottomBorderDisabled,
            showFasterEtaPlacement = data.showFasterEtaPlacement,
            isOrderDeliveryContext = isOrderDeliveryContext,
            qualityGuaranteeRenderModel = qualityGuarantee?.renderModel,
            dialogRenderModel = qualityGuarantee?.dialog ?: ICDialogRenderModel.None,
        )
    }
}
