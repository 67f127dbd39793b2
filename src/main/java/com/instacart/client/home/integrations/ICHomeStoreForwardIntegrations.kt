package com.instacart.client.home.integrations

import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.core.type.ContentManagementNavigateToCategorySurfaceCategorySurfaceType
import com.instacart.client.home.ICHomeDeveloperConfig
import com.instacart.client.home.actions.ICNavigateToChangeLocation
import com.instacart.client.home.missingretailer.ICMissingRetailerFormula
import com.instacart.client.home.retailers.ICHomeRetailersFormula
import com.instacart.client.homenewstores.ICHomeNewStoresFormula
import com.instacart.client.homenewstores.ICHomeNewStoresTrackingEvents
import com.instacart.client.homestartneworder.ICHomeStartNewOrderFormula
import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateFormula
import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateTrackingEvents
import com.instacart.client.homestartneworder.ICHomeStartNewOrderTrackingEvents

/*
 * The home rows of the retailers, store-forward modules and missing retailer sections, each built
 * by its child formula from the home content config; a section the layout lacks adds no rows.
 */

private fun ICHomeContentConfig.showModulesLoading(): Boolean =
    ICHomeDeveloperConfig.loadingStateOverride.useModulesLoading(layout.options.homeJumpinessIssueNativeVariant.asVariantBoolean())

fun ICStartNewOrderIntegration.apply(config: ICHomeContentConfig): List<Any> {
    val module = config.layout.storeForwardModules?.startANewOrder ?: return emptyList()
    return config.context.child(
        startNewOrderFormula,
        ICHomeStartNewOrderFormula.Input(
            cacheKey = config.cacheKey,
            postalCode = config.postalCode.orEmpty(),
            homeLoadId = config.response.homeLoadId.value,
            title = module.titleString,
            showLoading = config.showModulesLoading(),
            trackingEvents = config.response.startNewOrder?.element?.data as ICHomeStartNewOrderTrackingEvents?,
            onOpenStore = config.onRetailerSelected
        )
    )
}

fun ICNewStoresIntegration.apply(config: ICHomeContentConfig): List<Any> {
    val module = config.layout.storeForwardModules?.newStores ?: return emptyList()
    return config.context.child(
        newStoresFormula,
        ICHomeNewStoresFormula.Input(
            cacheKey = config.cacheKey,
            postalCode = config.postalCode.orEmpty(),
            homeLoadId = config.response.homeLoadId.value,
            showLoading = config.showModulesLoading(),
            title = module.titleString,
            categorySurface = module.categorySurfaceVariant,
            trackingEvents = config.response.newStores?.element?.data as ICHomeNewStoresTrackingEvents?,
            onOpenStore = config.onRetailerSelected,
            // The category's surface id names its surface type; unknown ids still map to one.
            onOpenNewCategory = { categorySurface ->
                config.input.onNavigateToCategorySurface(ContentManagementNavigateToCategorySurfaceCategorySurfaceType.safeValueOf(categorySurface))
            }
        )
    )
}

fun ICMissingRetailerIntegration.apply(config: ICHomeContentConfig): List<Any> {
    val section = config.response.missingRetailerSection ?: return emptyList()
    return listOf(
        config.context.child(
            missingRetailerFormula,
            ICMissingRetailerFormula.Input(
                viewAnalyticsTracker = config.viewAnalyticsTracker,
                section = section,
                postalCode = config.postalCode.orEmpty(),
                navigateToChangeLocation = { config.input.navigateToChangeLocation(ICNavigateToChangeLocation(config.response.homeLoadId)) }
            )
        )
    )
}

/**
 * The highlighted and more-retailers rows; with a category selected, the retailers are the
 * filtered ones and the category's titles replace the section's.
 */
fun ICRetailersIntegration.apply(config: ICHomeContentConfig): ICHomeRetailersFormula.RenderModel {
    val section = config.layout.retailers ?: return ICHomeRetailersFormula.RenderModel()
    val category = config.state.selectedCategory
    return config.context.child(
        retailersFormula,
        ICHomeRetailersFormula.Input(
            cacheKey = config.cacheKey,
            postalCode = config.postalCode.orEmpty(),
            homeLoadId = config.response.homeLoadId,
            filterLoadId = config.state.filterLoadId,
            filterCount = config.state.filterCount,
            categoryFilter = category?.categoryVariant,
            yourStoresTitleOverride = category?.yourStoresTitleString,
            moreStoresTitleOverride = category?.moreStoresTitleString,
            viewAnalyticsTracker = config.viewAnalyticsTracker,
            section = section,
            currentCity = config.response.currentLocationSubtitle,
            retailers = if (category == null) config.availableRetailersEvent else config.filteredRetailersEvent,
            activeCarts = config.activeCartsEvent,
            imageFactory = config.homePathMetrics.imageFactory,
            onNavigateToStoreChooser = config.input.onNavigateToStoreChooser,
            onRetailerSelected = { selected -> config.onRetailerSelected(selected.retailerId) },
            onNavigateToPickupFlow = config.input.onNavigateToPickupFlow
        )
    )
}

/**
 * The stores-open-late row; its time frame is given only when all four of its parts are numbers.
 */
fun ICHomeStoresOpenLateIntegration.apply(config: ICHomeContentConfig): List<Any> {
    val module = config.layout.storeForwardModules?.storesOpenLate ?: return emptyList()
    val timeFrame = module.timeframe?.let {
        val startHour = it.startHourString?.toIntOrNull()
        val startMinute = it.startMinuteString?.toIntOrNull()
        val endHour = it.endHourString?.toIntOrNull()
        val endMinute = it.endMinuteString?.toIntOrNull()
        if (startHour != null && startMinute != null && endHour != null && endMinute != null) {
            ICHomeStoresOpenLateFormula.Input.TimeFrame(startHour, startMinute, endHour, endMinute)
        } else {
            null
        }
    }
    return config.context.child(
        storesOpenLateFormula,
        ICHomeStoresOpenLateFormula.Input(
            cacheKey = config.cacheKey,
            postalCode = config.postalCode.orEmpty(),
            homeLoadId = config.response.homeLoadId.value,
            title = module.titleString,
            subtitle = module.subtitle?.textString,
            subtitleColor = module.subtitle?.textColor?.toColor(),
            iconVariant = module.subtitle?.iconVariant,
            timeFrame = timeFrame,
            showLoading = config.showModulesLoading(),
            trackingEvents = config.response.storesOpenLate?.element?.data as ICHomeStoresOpenLateTrackingEvents?,
            onOpenStore = config.onRetailerSelected
        )
    )
}
