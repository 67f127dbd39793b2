/*
 * Builds the browse-container screen as a reactive render loop that ties several child formulas
 * together through relays and a shared copy of the screen state. The container event formula loads
 * whatever path the state holds, and the header, filter screen and sort dialog exchange clicks and
 * selections with it through the relays. Every stream is mapped to a reducer, merged and fed into
 * one state, and each new state is copied into a store so that streams and callbacks built before
 * the loop exists can read it. A search-navigation event is built on demand from that stored
 * state.
 */
package com.instacart.client.browse.containers

import android.content.Context
import arrow.core.Option
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.ICQueryParamsBuilder
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.search.ICSearchContext
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.browse.containers.header.ICClearSearchFilters
import com.instacart.client.browse.containers.header.ICContainerHeaderFormula
import com.instacart.client.browse.containers.header.ICSearchFilterButtonEvent
import com.instacart.client.browse.containers.tabs.view.ICModuleTabClick
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.core.func.noOp
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.modules.filters.screen.ICToggleableContainerFilterHolder
import com.instacart.client.modules.filters.screen.ICToggleableSearchFilterFormula
import com.instacart.client.modules.items.ICItemModuleCallbacks
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.sort.ICSortButtonClick
import com.instacart.client.sort.ICSortDialogFormula
import com.instacart.client.sort.ICSortDialogRenderModel
import com.instacart.client.sort.ICSortOptionRow
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.Next
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.instacart.formula.legacy.SharedStateStore
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

/**
 * Takes the child formulas and factories it composes; its render loop is what the screen runs, and
 * the latency analytics service is exposed internally for the page-load effect handler.
 */
class ICBrowseContainerFormula(
    private val context: Context,
    private val containerEventFormula: ICBrowseContainerEventFormula,
    private val headerFormula: ICContainerHeaderFormula,
    internal val gridComponentFactory: ICContainerGridSectionFactory,
    private val filterFormula: ICToggleableSearchFilterFormula,
    private val eventRelay: ICBrowseContainerViewEventRelay,
    internal val latencyAnalytics: ICPerformanceAnalyticsService,
    private val sortDialogFormula: ICSortDialogFormula,
    private val pathMetricsFactory: ICPathMetrics.Factory
) : RenderFormula<ICBrowseContainerFormula.Input, ICBrowseContainerState, ICBrowseContainerScreenEffect, ICBrowseContainerRenderModel> {

    /**
     * Screen inputs: the starting container, query params for requests and for search, outside
     * path changes, and the callbacks the screen uses to reach its host.
     */
    data class Input(
        val toolbarNavigationModel: ICNavigationButton? = null,
        val container: ICContainerState,
        val baseQueryParams: ICQueryParams = ICQueryParams.EMPTY,
        val contextualSearchParams: ICQueryParams = ICQueryParams.EMPTY,
        val containerPathChanges: Observable<String> = Observable.empty(),
        val actionRouter: ICActionRouter,
        val navigateToSearch: (ICNavigateToSearchEvent) -> Unit,
        val showCart: (() -> Unit)?,
        val onOpenStoreChooser: () -> Unit,
        val onToastMessage: (String) -> Unit,
        val onExit: (ICBrowseContainerExitEvent) -> Unit,
        val itemModuleCallbacks: ICItemModuleCallbacks,
        val itemContext: ICItemContext
    )

    /**
     * Creates fresh relays, a fresh store and fresh metrics on each call, so two loops never share
     * events or state.
     */
    override fun createRenderLoop(input: Input): RenderLoop<ICBrowseContainerState, ICBrowseContainerScreenEffect, ICBrowseContainerRenderModel> {
        val metrics = pathMetricsFactory.create()
        val reducers = ICBrowseContainerScreenReducers()
        /**
         * Stays empty until the loop reports its first state through onStateChanged, so every read
         * through it has to allow for null.
         */
        val store = SharedStateStore<ICBrowseContainerState>()
        /**
         * The consumer goes to the grid sections and the render model generator, and the returned
         * streams carry retailer changes and container replacements back into the reducers.
         */
        val (viewEventsConsumer, containerViewEvents) = eventRelay.init(
            onToastMessage = input.onToastMessage,
            onExit = input.onExit
        )
        /**
         * Filled by the sort dialog's option clicks and read by the event formula, which applies
         * the chosen sort.
         */
        val sortOptionClicks = PublishRelay.create<ICSortOptionRow.Click>()
        /**
         * Filled by the filter screen on save, then read by both the event formula and the header.
         */
        val saveFilterSelections = PublishRelay.create<ICSaveFilterSelection>()

        /**
         * Filled by the header and split by type: ClearSearchFilters goes to the event formula and
         * OpenSearchFilter to the filter screen.
         */
        val searchFilterButtonEvents = PublishRelay.create<ICSearchFilterButtonEvent>()
        /**
         * Filled when the filter screen closes; the header is its only reader.
         */
        val closeFilter = PublishRelay.create<Unit>()
        /**
         * Filled by the event formula's onModuleFocused callback and read by the header.
         */
        val moduleFocusedEvents = PublishRelay.create<String>()
        /**
         * Filled by header tab clicks and mapped into scroll intents for the event formula.
         */
        val moduleTabClicks = PublishRelay.create<ICModuleTabClick>()
        /**
         * Filled by the header's sort button; each click carries the options that open the sort
         * dialog.
         */
        val sortButtonClicks = PublishRelay.create<ICSortButtonClick>()

        /**
         * Filled by the header's navigation callback and turned into OnNavigateToContainerReducer
         * updates.
         */
        val containerNavigationActions = PublishRelay.create<ICNavigateToContainerData>()

        /**
         * Clearing search filters is fed back into the container event formula, which drops the
         * filter params from the next request.
         */
        val clearedSearchFilter = searchFilterButtonEvents
            .ofType(ICSearchFilterButtonEvent.ClearSearchFilters::class.java)
            .map { ICClearSearchFilters }

        /**
         * The event formula follows the path held in the state, so every path change (navigation,
         * replacement, retailer change) loads the matching container.
         */
        val containerPathChanges: Observable<String> = store.select { state -> state.containerPath.containerPath }

        /**
         * replay(1).refCount() shares one event-formula subscription among the page-load stream,
         * the header and the reducer, and hands the latest event to whichever subscribes late.
         */
        val containerStateChanges = containerEventFormula.toObservable(
            ICBrowseContainerEventFormula.Input(
                containerPathStream = containerPathChanges,
                baseQueryParams = input.baseQueryParams,
                createSectionProviders = { container ->
                    gridComponentFactory.createSectionProviders(
                        ICContainerGridSectionFactory.Configuration(
                            content = container,
                            view = viewEventsConsumer,
                            actionRouter = input.actionRouter,
                            itemFeatureFlags = container.params.context.itemFeatureFlags,
                            itemModuleCallbacks = input.itemModuleCallbacks,
                            itemContext = input.itemContext,
                            onToastMessage = input.onToastMessage
                        )
                    )
                },
                analyticsStrategy = ICContainerAnalyticsStrategy.Default(
                    mapOf(
                        "from_item_modal" to false
                    )
                ),
                scrollToModuleEvents = moduleTabClicks.map(ICModuleTabClickToScrollIntentMapper),
                onModuleFocused = { moduleId -> moduleFocusedEvents.accept(moduleId) },
                onTriggeredAction = { action -> input.actionRouter.route(action) },
                stepChanges = Observable.empty(),
                onSortOptionClick = sortOptionClicks,
                onFiltersSaved = saveFilterSelections,
                clearSearchFilters = clearedSearchFilter
            )
        ).replay(1).refCount()

        // only emits for events that have a loaded container
        val pageLoaded = containerStateChanges.flatMap { containerEvent ->
            containerEvent.currentContainer?.let { Observable.just(it) } ?: Observable.empty()
        }

        /**
         * Gives the header the request params of each loaded container, taken from the same shared
         * event stream.
         */
        val requestParamStream = pageLoaded.map { container -> container.params }

        /**
         * Path updates for the header come from container replacement, so the header resets its
         * loaded links on either kind of navigation.
         */
        val containerPathUpdates = containerViewEvents.containerReplacedEvents.map { it.container.path }
            .mergeWith(containerPathChanges)

        /**
         * Positional arguments: the path updates are reduced to a bare Unit signal, and the search
         * callback builds its event from the store when clicked rather than now.
         */
        val headerInput = ICContainerHeaderFormula.Input(
            containerStateChanges,
            input.actionRouter,
            requestParamStream,
            containerPathUpdates.map { },
            moduleFocusedEvents,
            saveFilterSelections,
            closeFilter,
            { data -> containerNavigationActions.accept(data) },
            { click -> moduleTabClicks.accept(click) },
            { event -> searchFilterButtonEvents.accept(event) },
            { click -> sortButtonClicks.accept(click) },
            { retailer -> viewEventsConsumer.onOpenContainerOfRetailer(retailer) },
            { input.navigateToSearch(createNavigateToSearchEvent(input, store)) }
        )

        // emits changes for the header/toolbar
        val containerHeaderStateChanges = headerFormula.state(headerInput)

        /**
         * The filter screen opens only for OpenSearchFilter events; saving feeds
         * saveFilterSelections and closing feeds closeFilter.
         */
        val filtering = filterFormula.state(
            ICToggleableSearchFilterFormula.Input(
                searchFilterButtonEvents.ofType(ICSearchFilterButtonEvent.OpenSearchFilter::class.java),
                { selection -> saveFilterSelections.accept(selection) },
                { closeFilter.accept(Unit) }
            )
        )

        /**
         * Each sort button click opens the sort dialog with the options the button was built with.
         */
        val sortDialogInput = ICSortDialogFormula.Input(
            sortButtonClicks.map { click -> click.options },
            { click -> sortOptionClicks.accept(click) }
        )
        /**
         * Each render model this emits replaces the sort dialog part of the state through
         * SortDialogStateChangedReducer.
         */
        val sortDialogRenderModel = sortDialogFormula.toObservable(sortDialogInput)

        /**
         * Container replacements and paths passed in through the input both move the screen to
         * that path.
         */
        val updatePathEvents = containerViewEvents.containerReplacedEvents
            .map { it.container.path }
            .mergeWith(input.containerPathChanges)

        /**
         * Reducers for the header, sort dialog and filter holder fields, kept apart from the
         * screen reducers used for paths, retailers and page loads.
         */
        val update = ICBrowseContainerStateGeneratedReducers<ICBrowseContainerScreenEffect>()

        /**
         * Each entry turns one stream into state transitions; a replacement event, for example,
         * yields three updates: the new path, the title and nothing else from this list.
         */
        val allUpdates: List<Observable<(ICBrowseContainerState) -> Next<ICBrowseContainerState, ICBrowseContainerScreenEffect>>> = listOf(
            containerHeaderStateChanges.map { ContainerHeaderChangedReducer(update, it) },
            sortDialogRenderModel.map { SortDialogStateChangedReducer(update, it) },
            filtering.map { FilterScreenStateChangedReducer(update, it) },

            updatePathEvents.map { ContainerPathChangedReducer(reducers, ICBrowseContainerPath(it)) },
            containerViewEvents.changeRetailerEvents.map { OnDifferentRetailerSelectedReducer(reducers, it) },
            containerStateChanges.map { ContainerStateChangedReducer(reducers, it) },
            containerViewEvents.containerReplacedEvents.map { ChangeTitleForSearchReducer(reducers, it.container.title) },
            pageLoaded.map { OnPageLoadedReducer(reducers, it) },
            containerNavigationActions.map { OnNavigateToContainerReducer(reducers, it) },
        )

        /**
         * The merge interleaves updates by arrival time, so the order of the list sets no
         * priority.
         */
        val mergedUpdates = Observable.merge(allUpdates)
        /**
         * The search and filter-button lambdas read the store when clicked, so they act on the
         * newest state; a missing showCart becomes a no-op.
         */
        val renderModelGenerator = ICBrowseContainerRenderModelGenerator(
            context,
            input.toolbarNavigationModel,
            metrics,
            input.showCart ?: noOp(),
            { input.navigateToSearch(createNavigateToSearchEvent(input, store)) },
            { store.state()?.containerHeader?.searchFilterButton?.onClick?.invoke() },
            input.onOpenStoreChooser,
            { state -> viewEventsConsumer.onExitContainerScreen(state) },
        )

        /**
         * The path and title come from the input container and the other fields start null or
         * empty, which is why store reads such as the filter-button click use safe calls.
         */
        return RenderLoop(
            ICBrowseContainerState(
                ICElapsedTimeTracker(),
                ICBrowseContainerPath(input.container.path),
                input.container.title,
                null,
                null,
                null,
                null,
                Option.empty<ICSortDialogRenderModel>(),
                ICToggleableContainerFilterHolder(null)
            ),
            mergedUpdates,
            renderModelGenerator,
            onEffect = ICBrowseContainerTrackPageLoadHandler(this),
            onStateChanged = { state -> store.update(state) }
        )
    }

    /**
     * Builds a search event seeded from the loaded container; with no stored state, context or
     * container path it falls back to a default event.
     */
    internal fun createNavigateToSearchEvent(
        input: Input,
        store: SharedStateStore<ICBrowseContainerState>
    ): ICNavigateToSearchEvent {
        // Reads the stored copy, which is still null before the loop's first state.
        val containerEvent = store.state()?.containerEvent
        // The cast expects the current context, when present, to be an ICBrowseContainerContext,
        // since its filter params are read below.
        val containerContext = containerEvent?.currentContext as ICBrowseContainerContext?
        val containerPath = containerEvent?.currentContainer?.rawContainer?.path
        // Both values are needed: the path supplies the search term and the context supplies the
        // filter params.
        return if (containerContext != null && containerPath != null) {
            // Only search paths yield a term; any other container starts the search with an empty
            // one.
            val searchTerm = if (isSearchContainerPath(containerPath)) parseSearchQuery(containerPath) else ""
            // Stays null when the container has no search-context module or that module has no
            // override.
            val placeholderOverride = (containerEvent?.currentContainer
                ?.findModuleOfType(ICModules.TYPE_SEARCH_CONTEXT)
                ?.data as ICSearchContext?)
                ?.searchBarPlaceholderOverride
            // Copies of the contextual search params seed the builder, so adding filter keys
            // leaves the input untouched.
            val queryParamsBuilder = ICQueryParamsBuilder(
                input.contextualSearchParams.params.toMutableMap(),
                input.contextualSearchParams.arrayParams.toMutableMap()
            )
            // carry the current container's filter params over to the search
            val filterParams = containerContext.queryParams.filterParams.params
            // Only keys in the fixed filter list are carried over; if that list has keys A and B
            // and the container's filter params hold only A, then only A is added.
            for (key in ICBrowseQueryParamsHelper.filterQueryParams) {
                val value = filterParams[key]
                if (value != null) {
                    queryParamsBuilder.add(key, value)
                }
            }
            ICNavigateToSearchEvent(searchTerm, placeholderOverride, queryParamsBuilder.build())
        } else {
            // Default event when there is nothing loaded to take a term or filters from.
            ICNavigateToSearchEvent()
        }
    }
}
