/*
 * Turns a logged-in app configuration into the data for the main store's tab bar. The mapper
 * receives the configuration state paired with a floating-tabs flag. It walks the bundle's tab
 * sections in order and builds a render model and a page contract for each section it can resolve.
 * It then emits a single ICMainStoreBootstrapData. Sections with an unknown icon, or without the
 * action data their type needs, are dropped.
 */
package com.instacart.client.mainstore

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICNavigateToRetailerDealsData
import com.instacart.client.api.action.ICNavigateToRetailerMealsData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.user.ICTooltipData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.icon.ICIcon
import com.instacart.client.mainstore.pager.ICBrowseTabContract
import com.instacart.client.mainstore.pager.ICContainerTabContract
import com.instacart.client.mainstore.pager.ICDealsTabContract
import com.instacart.client.mainstore.pager.ICDepartmentsTabContract
import com.instacart.client.mainstore.pager.ICMealsTabContract
import com.instacart.client.mainstore.pager.ICRecipesTabContract
import com.instacart.client.mainstore.pager.ICStorefrontTabContract
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.mainstore.pager.ICYourItemsTabContract
import com.instacart.client.starmarket.R
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Works as an RxJava mapping function, so each incoming pair produces a stream of zero or one
 * bootstrap data item.
 */
class ICMainStoreBootstrapEventsMapper(
    private val useCase: ICMainStoreBootstrapUseCaseImpl
) : Function<Pair<UCT<ICLoggedInAppConfiguration>, Boolean>, Observable<ICMainStoreBootstrapData>> {
    override fun apply(result: Pair<UCT<ICLoggedInAppConfiguration>, Boolean>): Observable<ICMainStoreBootstrapData> {
        val (configurationUct, areFloatingTabsEnabled) = result
        val bootstrapData = configurationUct.contentOrNull()?.let { configuration ->

            val models = mutableListOf<ICHomeTabRenderModel>()
            val contracts = mutableListOf<ICTabContract>()

            val trackingParams = configuration.bundle.trackingParams
            // This counts the raw sections before any are filtered out. With three sections where
            // two have unknown icons, only one tab is built, yet hideTabs stays false.
            val hideTabs = (configuration.bundle.tabSections ?: emptyList()).size <= 1
            configuration.bundle.tabSections.orEmpty()
                .forEach { tab ->
                    val icon = ICIcon.fromType(tab.iconType)
                    // The type is looked up only when the icon resolves. If either is null, the
                    // section gets no model and is skipped below.
                    val type = icon?.let { ICMainStoreTab.Type.fromIconType(tab.iconType) }
                    val model = if (icon != null && type != null) {
                        // Tab-level params are merged over the bundle-level params. When the tab
                        // has none, ICTrackingParams.EMPTY is used, not the bundle params on their
                        // own.
                        val mergedTrackingParams = tab.data?.trackingParams
                            ?.let { ICTrackingParamMerger(trackingParams).merge(it).params }
                        // A non-empty tooltipText takes priority over tooltipData. A missing
                        // beaconVisible counts as not badged.
                        ICHomeTabRenderModel(
                            attributes = ICMainStoreTab(
                                type = type,
                                name = tab.label,
                                icon = icon
                            ),
                            contentDescription = useCase.application.getString(R.string.ic__browse_text_tab, tab.label),
                            isBadged = tab.data?.beaconVisible ?: false,
                            tooltipData = tab.data?.tooltipText?.takeIf { it.isNotEmpty() }?.let { text -> ICTooltipData(text) }
                                ?: tab.data?.tooltipData,
                            trackingEventNames = tab.data?.trackingEventNames.orEmpty(),
                            trackingParams = mergedTrackingParams ?: ICTrackingParams.EMPTY
                        )
                    } else {
                        null
                    }
                    if (model != null) {
                        val tabType = model.attributes.type
                        // This is read again for each kept tab. It is passed only to the browse,
                        // departments and coupons contracts.
                        val hasHomeLabelAction = configuration.homeLabelAction().isNotEmpty
                        val contract: ICTabContract? = when (tabType) {
                            ICMainStoreTab.Type.STOREFRONT -> ICStorefrontTabContract(tabType)
                            ICMainStoreTab.Type.MY_ITEMS -> ICYourItemsTabContract(tabType)
                            ICMainStoreTab.Type.BROWSE ->
                                if (configuration.featureFlagsV3.isExploreV4Enabled) {
                                    ICDepartmentsTabContract(tabType, hasHomeLabelAction)
                                } else {
                                    ICBrowseTabContract(tabType, hasHomeLabelAction)
                                }
                            // Deals, meals and coupons need action data of the matching class, and
                            // deals and meals must also pass isValid. Otherwise the contract is
                            // null and the whole tab is dropped.
                            ICMainStoreTab.Type.DEALS ->
                                (tab.action.data as? ICNavigateToRetailerDealsData)
                                    ?.takeIf { it.isValid() }
                                    ?.let { ICDealsTabContract(tabType, it) }
                            ICMainStoreTab.Type.MEALS ->
                                (tab.action.data as? ICNavigateToRetailerMealsData)
                                    ?.takeIf { it.isValid() }
                                    ?.let { ICMealsTabContract(tabType, it) }
                            ICMainStoreTab.Type.COUPONS ->
                                (tab.action.data as? ICNavigateToContainerData)
                                    ?.container
                                    ?.let { ICContainerTabContract(tabType, it, hasHomeLabelAction) }
                            ICMainStoreTab.Type.RECIPES -> ICRecipesTabContract(tabType, tab.label)
                        }
                        // The model and its contract are added together, so tabs[i] always pairs
                        // with pages[i].
                        if (contract != null) {
                            models.add(model)
                            contracts.add(contract)
                        }
                    }
                }

            // Floating tabs need a home label action and the feature flag to be enabled
            ICMainStoreBootstrapData(
                hideBottomTabs = hideTabs,
                areFloatingTabsEnabled = configuration.homeLabelAction().isNotEmpty && areFloatingTabsEnabled,
                tabs = models,
                pages = contracts
            )
        }
        // When the configuration has no content, the stream completes without emitting anything.
        return bootstrapData?.let { Observable.just(it) } ?: Observable.empty()
    }
}
