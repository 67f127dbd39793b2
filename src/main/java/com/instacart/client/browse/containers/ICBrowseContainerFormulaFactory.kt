package com.instacart.client.browse.containers

import com.instacart.client.browse.containers.header.ICCollectionsHeaderFormula
import com.instacart.client.browse.containers.header.ICContainerHeaderFormula
import com.instacart.client.browse.containers.header.ICFilterButtonFormula
import com.instacart.client.browse.containers.header.ICNavigationLinkFormula
import com.instacart.client.modules.filters.ICSearchFilterModuleDataService
import com.instacart.client.modules.filters.screen.ICToggleableSearchFilterFormula
import com.instacart.client.modules.filters.screen.rows.ICSearchFilterScreenRowFactory
import com.instacart.client.modules.filters.screen.rows.ICSearchFilterScreenRowUtils
import com.instacart.client.modules.filters.screen.state.ICSearchFilterFormula
import com.instacart.client.modules.search.ICSearchRetailerChooserFormula
import com.instacart.client.sort.ICContainerSortButtonFormula
import com.instacart.client.sort.ICSortDialogFormula

/**
 * Builds browse container formulas outside a fragment, wired the same way as
 * [ICBrowseContainerFeatureFactory] wires its own; each [create] call builds a new formula tree.
 */
class ICBrowseContainerFormulaFactory(
    private val dependencies: ICBrowseContainerFeatureFactory.Dependencies
) {

    fun gridViewFactory(): ICBrowseContainerGridViewFactory = dependencies.browseContainerGridViewFactory()

    fun create(): ICBrowseContainerFormula {
        return ICBrowseContainerFormula(
            context = dependencies.context(),
            containerEventFormula = ICBrowseContainerEventFormula(
                containerFormulaFactory = dependencies.containerFormulaFactory(),
                gridStrategy = ICBrowseContainerEventFormula.GridStrategy(dependencies.generalRowFactory()),
                browseContainerQueryParamsFormula = ICBrowseContainerQueryParamsFormula(
                    loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula()
                )
            ),
            headerFormula = ICContainerHeaderFormula(
                resourceLocator = dependencies.resourceLocator(),
                retailerChooserFormula = ICSearchRetailerChooserFormula(
                    dependencies.containerAnalyticsService(),
                    dependencies.moduleDataService()
                ),
                navigationLinkFormula = ICNavigationLinkFormula(
                    analyticsService = dependencies.containerAnalyticsService(),
                    moduleDataService = dependencies.moduleDataService()
                ),
                sortButtonFormula = ICContainerSortButtonFormula(resourceLocator = dependencies.resourceLocator()),
                filterButtonFormula = ICFilterButtonFormula(resourceLocator = dependencies.resourceLocator()),
                collectionsHeaderFormula = ICCollectionsHeaderFormula(analytics = dependencies.containerAnalyticsService()),
                cartBadgeFormula = dependencies.cartBadgeFormula()
            ),
            gridComponentFactory = dependencies.containerGridSectionFactory(),
            filterFormula = ICToggleableSearchFilterFormula(
                rowFactory = ICSearchFilterScreenRowFactory(
                    resourceLocator = dependencies.resourceLocator(),
                    rowUtils = ICSearchFilterScreenRowUtils()
                ),
                formula = ICSearchFilterFormula(
                    dataService = ICSearchFilterModuleDataService(moduleDataService = dependencies.moduleDataService()))
            ),
            eventRelay = ICBrowseContainerViewEventRelay(changeRetailerUseCase = dependencies.changeRetailerUseCase()),
            latencyAnalytics = dependencies.performanceAnalyticsService(),
            sortDialogFormula = ICSortDialogFormula(dependencies.v3AnalyticsTracker()),
            pathMetricsFactory = dependencies.pathMetricsFactory()
        )
    }
}
