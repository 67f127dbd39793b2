/*
 * Builds the retailer info screen as a reactive render loop that first loads a root container and
 * then loads the container behind whichever tab is selected and still loading. Every input
 * (container results, warehouse changes and row callbacks) becomes a reducer function, and all of
 * them are merged into one stream that drives the state. Each new state is pushed back through a
 * relay, and that feedback is what triggers child tab fetches. Effects go out to the caller's
 * callbacks or to the two analytics helpers at the bottom.
 */
package com.instacart.client.retailerinfo

import android.content.Context
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.retailer.ICServiceOptionListData
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.ICPassThroughModuleDataProvider
import com.instacart.client.modules.sections.toSectionProvider
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.retailerinfo.providers.ICAboutRetailerSectionProvider
import com.instacart.client.retailerinfo.providers.ICRetailerInfoErrorSectionProvider
import com.instacart.client.retailerinfo.providers.ICRetailerPricingModuleFormula
import com.instacart.client.retailerinfo.providers.ICRetailerTabsSectionProvider
import com.instacart.client.retailerinfo.providers.ICServiceOptionListSectionProvider
import com.instacart.client.retailerinfo.state.ICTabsState
import com.instacart.formula.RenderFormula
import com.instacart.formula.Next
import com.instacart.formula.RenderLoop
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICRetailerInfoFormula(
    private val context: Context,
    private val analyticsService: ICRetailerInfoAnalyticsService,
    private val containerParamUseCase: ICLoggedInContainerParameterUseCase,
    private val containerUseCase: ICContainerRxFormula,
    private val userBundleManager: ICUserBundleManager,
    private val analyticsTracker: ICV3AnalyticsTracker
) : RenderFormula<ICRetailerInfoFormula.Input, ICRetailerInfoState, ICRetailerInfoEffect, ICRetailerInfoRenderModel> {
    class Input(
        val containerPath: String,
        val queryParams: ICQueryParams,
        val initialTab: ICRetailerInfoTab,
        val onAction: (ICAction) -> Unit,
        val onExit: () -> Unit
    )

    /**
     * A fresh events holder, row factory and relay are created on each call, so nothing is shared
     * between render loops built from the same formula instance.
     */
    override fun createRenderLoop(input: Input): RenderLoop<ICRetailerInfoState, ICRetailerInfoEffect, ICRetailerInfoRenderModel> {
        val events = ICRetailerInfoStateEvents(ICRetailerInfoStateReducers())
        /**
         * Row callbacks feed the relays on events, which is how taps in rendered rows come back in
         * as reducers below.
         */
        val renderModelGenerator = ICRetailerInfoRenderModelGenerator(
            onExit = input.onExit,
            rowFactory = ICRetailerInfoRowFactory(
                context = context,
                onTabIndexSelected = events.onSelectTabIndex::accept,
                onTabSelected = events.onSelectTabName::accept,
                onViewMoreTimes = events.onMoreTimeSelected::accept,
                onAction = events::onAction
            )
        )

        /**
         * A publish relay replays nothing, so the child stream only reacts to states pushed after
         * it subscribes; onStateChanged at the end of the loop is its only source.
         */
        val stateFeedback = PublishRelay.create<ICRetailerInfoState>()
        /**
         * A warehouse change becomes the onWarehouseChanged reducer, and its WarehouseChanged
         * effect makes the loop call input.onExit.
         */
        val whChangedEvent = userBundleManager.warehouseChangedEvents()

        /**
         * The root container is fetched once per loop from input.containerPath, and each result is
         * turned into an onContainerFetched reducer.
         */
        val containerEvents = fetchContainer(
            containerPath = input.containerPath,
            queryParams = input.queryParams,
            onAction = events::onAction
        )
            .map(events.reducers::onContainerFetched)

        val childContainerEvents = stateFeedback
            // Emit the currently selected tab, if the state has a tabs row
            .flatMap { state ->
                val tabsState = state.rows.firstOrNull { it is ICTabsState } as? ICTabsState
                // Each tab entry is a pair: first holds the tab and its containerPath, and second
                // carries the loading flag checked by the filter below.
                val selectedTab = tabsState?.let { it.tabs[it.selectedIndex] }
                // With no tabs row the state yields nothing, so no child fetch starts until the
                // root container has produced tabs.
                selectedTab?.let { Observable.just(it) } ?: Observable.empty()
            }
            .filter { it.second.isLoading }
            // Ignore repeated tabs
            .distinctUntilChanged()
            // Use switch map so that each time a new tab is emitted, it replaces the previous at the source
            .switchMap {
                // switchMap drops the fetch for the previous tab when a new one arrives, so a
                // slow, stale response cannot overwrite the newer selection.
                val tab = it.first
                // Child containers reuse the root query params; only the path changes per tab.
                fetchContainer(
                    containerPath = tab.containerPath,
                    queryParams = input.queryParams,
                    onAction = events::onAction,
                )
                    .map { container -> ICInfoContainerWithSelectedTab(tab, container) }
            }
            .map(events.reducers::onChildContainerFetched)

        /**
         * The explicit element type lets streams of different origins share one list of
         * state-to-Next functions. The list order does not order the work, because merge
         * interleaves emissions as they arrive.
         */
        val eventStreams = buildList<Observable<(ICRetailerInfoState) -> Next<ICRetailerInfoState, ICRetailerInfoEffect>>> {
            add(containerEvents)
            add(childContainerEvents)
            add(whChangedEvent.map { events.reducers.onWarehouseChanged() })
            add(events.onAction.map(events.reducers::onAction))
            add(events.onSelectTabIndex.map(events.reducers::onSelectTabIndex))
            add(events.onSelectTabName.map(events.reducers::onSelectTabName))
            add(events.onMoreTimeSelected.map(events.reducers::onMoreTimeSelected))
        }
            .let { Observable.merge(it) }

        /**
         * The state begins with only the requested initial tab; rows appear once the root
         * container reducer runs.
         */
        return RenderLoop(
            initialState = ICRetailerInfoState(
                initialTabSelection = input.initialTab
            ),
            reducers = eventStreams,
            renderModelGenerator = renderModelGenerator,
            onEffect = { effect ->
                when (effect) {
                    is ICRetailerInfoEffect.OnAction -> input.onAction(effect.action)
                    is ICRetailerInfoEffect.WarehouseChanged -> input.onExit()
                    is ICRetailerInfoEffect.TrackAvailability -> {
                        effect.state.trackAvailability(module = effect.module)
                    }
                    is ICRetailerInfoEffect.TrackViewMore -> {
                        effect.state.trackViewMore(module = effect.module)
                    }
                }
            },
            onStateChanged = { state -> stateFeedback.accept(state) }
        )
    }

    /**
     * Loads a container through the container use case and maps each emitted event's grid content
     * to its rows, paired with the current container inside UCT. Consecutive equal results are
     * dropped, so reducers only see real changes.
     */
    fun fetchContainer(
        containerPath: String,
        queryParams: ICQueryParams,
        onAction: (ICAction) -> Unit
    ): Observable<UCT<ICInfoContainerWithRows>> = containerUseCase.state(
        loadContainerRequests = containerParamUseCase.parameterStream(containerPath, queryParams),
        createSectionProviders = { container ->
            ICModuleSectionProviders.Builder().apply {
                // with(ICModules) lets the TYPE_ constants be used unqualified. The pass-through
                // types hand module data on unchanged, while the others get dedicated providers.
                with(ICModules) {
                    register(TYPE_RETAILER_INFO_BANNER, ICPassThroughModuleDataProvider)
                    register(TYPE_RETAILER_INFO_TABS, ICRetailerTabsSectionProvider())
                    register(TYPE_RETAILER_INFO_AVAILABILITY, ICPassThroughModuleDataProvider)
                    register(TYPE_RETAILER_INFO_ABOUT, ICAboutRetailerSectionProvider())
                    register(TYPE_RETAILER_INFO_PRICING, ICRetailerPricingModuleFormula().toSectionProvider())
                    register(TYPE_RETAILER_INFO_ROW, ICPassThroughModuleDataProvider)
                    register(TYPE_RETAILER_INFO_HOURS, ICPassThroughModuleDataProvider)
                    register(TYPE_ICON_INFO, ICPassThroughModuleDataProvider)
                    // Both service option list types use the same provider class, each with its
                    // own instance.
                    register(TYPE_GREEN_SERVICE_OPTION_LIST, ICServiceOptionListSectionProvider(context))
                    register(TYPE_SERVICE_OPTION_LIST, ICServiceOptionListSectionProvider(context))
                    // The error provider receives onAction, so actions from error rows reach
                    // events::onAction like any other row action.
                    register(TYPE_ERROR, ICRetailerInfoErrorSectionProvider(onAction))
                }
            }.build()
        },
        analyticsStrategy = ICContainerAnalyticsStrategy.Default(
            extraParams = mapOf("from_item_modal" to false)
        )
    )
        .map { event -> event.gridRenderModel.content.map { ICInfoContainerWithRows(event.currentContainer, it.rows) } }
        .distinctUntilChanged()

    /**
     * Returns without tracking if the state has no container tracking params or the module defines
     * no "click_view_more" event name.
     */
    private fun ICRetailerInfoState.trackViewMore(module: ICServiceOptionListData) {
        val containerTrackingParams = containerTrackingParams ?: return

        val trackingEventName = module
            .trackingEventNames["click_view_more"]
            ?: return

        // Container params are merged with the module's params, and the result is sent under the
        // container's product flow.
        val params = containerTrackingParams.params
            .merge(module.trackingParams)

        analyticsService.v3AnalyticsTracker.trackV3Event(
            ICV3AnalyticsEvent(
                containerTrackingParams.productFlow,
                trackingEventName,
                params.params
            )
        )
    }

    /**
     * Unlike trackViewMore, the event name here is fixed, so the only early exit is missing
     * container tracking params.
     */
    private fun ICRetailerInfoState.trackAvailability(module: ICServiceOptionListData) {
        val containerTrackingParams = containerTrackingParams ?: return

        // Three sources are merged first (container, module and service options), and then a
        // source_value of full_availability is added.
        val params = containerTrackingParams.params
            .merge(module.trackingParams, module.serviceOptions.trackingParams)
            .merge(ICTrackingParams.create(mapOf("source_value" to "full_availability")))

        analyticsService.analyticsService.track(
            "availability.view",
            params.params.all
        )
    }
}
