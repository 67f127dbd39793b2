/*
 * Builds the browse container feature for one fragment key: the key is turned into an input, an
 * ICBrowseContainerFormula is assembled from services supplied by Dependencies plus sub-formulas
 * constructed on the spot, and its state is started from that input. A DelegateLayoutViewFactory
 * then inflates the container screen layout and attaches an ICBrowseContainerScreen to each view
 * instance. The state and the view factory are returned together as a single Feature. The
 * Dependencies interface lists everything the caller's dependency graph must provide before
 * initialize can run.
 */
package com.instacart.client.browse.containers

import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.di.WithApi
import com.instacart.client.browse.containers.contract.ICBrowseContainerFragmentKey
import com.instacart.client.browse.containers.header.ICCollectionsHeaderFormula
import com.instacart.client.browse.containers.header.ICContainerHeaderFormula
import com.instacart.client.browse.containers.header.ICFilterButtonFormula
import com.instacart.client.browse.containers.header.ICNavigationLinkFormula
import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.loggedin.ICChangeRetailerUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.ICBrowseContainerInputFactoryImpl
import com.instacart.client.modules.filters.ICSearchFilterModuleDataService
import com.instacart.client.modules.filters.screen.ICToggleableSearchFilterFormula
import com.instacart.client.modules.filters.screen.rows.ICSearchFilterScreenRowFactory
import com.instacart.client.modules.filters.screen.rows.ICSearchFilterScreenRowUtils
import com.instacart.client.modules.filters.screen.state.ICSearchFilterFormula
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.search.ICSearchRetailerChooserFormula
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.sort.ICContainerSortButtonFormula
import com.instacart.client.sort.ICSortDialogFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderFormula
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.views.DelegateLayoutViewFactory

/**
 * The factory keeps no fields, so each initialize call builds a fresh formula tree; the only
 * objects one feature can share with another are those returned by the Dependencies methods.
 */
class ICBrowseContainerFeatureFactory : FeatureFactory<ICBrowseContainerFeatureFactory.Dependencies, ICBrowseContainerFragmentKey> {
    /**
     * Besides these accessors, the graph must provide a context through WithContext and API access
     * through WithApi; initialize reads the context directly.
     */
    interface Dependencies :
        WithContext,
        WithApi {
        /**
         * Although this is typed as the interface, initialize casts the result to
         * ICBrowseContainerInputFactoryImpl, so the graph has to return that class here.
         */
        fun browseContainerInputFactory(): ICBrowseContainerInputFactory
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun containerFormulaFactory(): ICContainerFormula.Factory
        fun generalRowFactory(): ICGeneralRowFactory
        fun resourceLocator(): ICResourceLocator
        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun moduleDataService(): ICModuleDataService
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun changeRetailerUseCase(): ICChangeRetailerUseCase
        fun containerGridSectionFactory(): ICContainerGridSectionFactory
        fun browseContainerGridViewFactory(): ICBrowseContainerGridViewFactory
        fun performanceAnalyticsService(): ICPerformanceAnalyticsService
        fun v3AnalyticsTracker(): ICV3AnalyticsTracker
        fun pathMetricsFactory(): ICPathMetrics.Factory
    }

    override fun initialize(dependencies: Dependencies, key: ICBrowseContainerFragmentKey): Feature<*> {
        // create is reached only through the cast, so any other ICBrowseContainerInputFactory
        // implementation fails here with a ClassCastException before the formula is built.
        val input = (dependencies.browseContainerInputFactory() as ICBrowseContainerInputFactoryImpl).create(key)

        // Services such as the resource locator, container analytics and module data service are
        // requested from dependencies once per consumer, so whether these consumers share one
        // instance depends on how the graph provides them. Every formula constructed inline here
        // exists only for this feature. The trailing state(input) call binds the finished formula
        // to the input derived from this key.
        val feature = ICBrowseContainerFormula(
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
        ).state(input)

        // The lambda runs once for each view instance and binds the generated
        // IcContainerScreenIdsBinding to that instance's view. It also passes the key's tag and
        // config to the screen, along with a grid view factory fetched from dependencies on every
        // call, and null as the final argument.
        val viewFactory = DelegateLayoutViewFactory(R.layout.ic__container_screen_ids) { viewInstance ->
            viewInstance.featureView(ICBrowseContainerScreen(
                IcContainerScreenIdsBinding.bind(viewInstance.view),
                key.tag,
                key.config,
                dependencies.browseContainerGridViewFactory(),
                null
            ))
        }

        // The state stream and the view factory are built independently here and are only paired
        // inside the Feature.
        return Feature(feature, viewFactory)
    }
}
