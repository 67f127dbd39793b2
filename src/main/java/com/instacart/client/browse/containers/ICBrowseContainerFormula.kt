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
import com.instacart.client.browse.containers.header.ICContainerHeaderFormula
import com.instacart.client.browse.containers.header.ICSearchFilterButtonEvent
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.core.func.noOp
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.modules.filters.screen.ICToggleableContainerFilterHolder
import com.instacart.client.modules.filters.screen.ICToggleableSearchFilterFormula
import com.instacart.client.modules.items.ICItemModuleCallbacks
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.sort.ICSortDialogFormula
import com.instacart.client.sort.ICSortDialogRenderModel
import com.instacart.client.sort.ICSortOptionRow
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.instacart.formula.legacy.SharedStateStore
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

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
) : RenderFormula<ICBrowseContainerFormula.Input, ICBrowseContainerRenderModel> {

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
     * All relays are created per render loop, so events from one loop never leak into another
     * created for a different input.
     */
    override fun createRenderLoop(input: Input): RenderLoop<ICBrowseContainerRenderModel> {
        val metrics = pathMetricsFactory.create()
        val reducers = ICBrowseContainerScreenReducers()
        val relay = BehaviorRelay.create<ICContainerEvent<ICBrowseContainerContext>>()
        val store = SharedStateStore<ICBrowseContainerState>()
        val pageLoaded = PublishRelay.create<Unit>()
        val (viewEventsConsumer, containerViewEvents) = eventRelay.init(
            onToastMessage = input.onToastMessage,
            onExit = input.onExit
        )
        val sortOptionClicks = PublishRelay.create<ICSortOptionRow.Click>()
        val saveFilterSelections = PublishRelay.create<ICSaveFilterSelection>()

        val searchFilterButtonEvents = PublishRelay.create<ICSearchFilterButtonEvent>()
        val closeFilter = PublishRelay.create<Unit>()

        val pathChanged = PublishRelay.create<String>()
        val containerLinkChanged = PublishRelay.create<Link>()
        val containerNavigationActionV2 = PublishRelay.create<ICNavigationActionV2>()
        val containerTitle = PublishRelay.create<String>()

        val titleChangesForSearch = containerViewEvents.containerReplacedEvents.map {
            ICToolbarEvent.ContainerReplaced
        }

        /**
         * Clearing search filters is turned into a module action with no module data and fed back
         * into the container event formula.
         */
        val clearedSearchFilter = searchFilterButtonEvents
            .ofType(ICSearchFilterButtonEvent.ClearSearchFilters::class.java)
            .map {
                ICModuleAction.ClearAllSearchFilters(moduleData = null)
            }

        /**
         * switchMap drops the previous path's stream whenever the stored path object changes, so
         * only the current path's changes feed the event formula.
         */
        val containerPathChanges: Observable<String> = store.select { state -> state.path }
            .switchMap { it.containerPathChanges }

        // only emits for events that have a loaded container
        val currentContainers = relay.flatMap { containerEvent ->
            containerEvent.currentContainer?.let { Observable.just(it) } ?: Observable.empty()
        }

        val toolbarEvents = PublishRelay.create<ICToolbarEvent>()
        /**
         * replay(1).refCount() lets the header formula, subscribing later, receive the latest
         * value at once while sharing one upstream subscription.
         */
        val containerLceEvents: Observable<ICContainerLceEvent> = store.select { state -> state.containerLceEvents }
            .replay(1)
            .refCount()

        val requestParamStream = store.select { state -> state.requestParams }
            .replay(1)
            .refCount()

        val containerStateChanges = containerEventFormula.toObservable(
            ICBrowseContainerEventFormula.Input(
                containerPathChanges,
                input.baseQueryParams,
                { containerEvent: ICContainerEvent<ICBrowseContainerContext> ->
                    relay.accept(containerEvent)
                    // pageLoaded fires only for events carrying a loaded container; events without
                    // one still reach the relay but do not count as a page load.
                    if (containerEvent.currentContainer != null) {
                        pageLoaded.accept(Unit)
                    }
                },
                ICContainerAnalyticsStrategy.Default(
                    mapOf(
                        "from_item_modal" to false
                    )
                ),
                containerLinkChanged.map { ICNavigateToContainerLinkEvent(it) },
                { title: String -> containerTitle.accept(title) },
                { event: ICNavigateToSearchEvent -> input.navigateToSearch(event) },
                currentContainers,
                sortOptionClicks,
                saveFilterSelections,
                clearedSearchFilter
            )
        ).replay(1).refCount()

        val containerStateChangesV2 = containerStateChanges.doOnNext {
            Timber.d("generic container state update")
        }

        /**
         * distinctUntilChanged drops repeated LCE values before filtering, so the header only
         * recomputes when the content actually changes; loading and error events never reach it.
         */
        val containerHeaderState = containerStateChangesV2
            .map { it.value }
            .distinctUntilChanged()
            .filter { it is ICContainerLceEvent.Content<*> }
            .map { (it as ICContainerLceEvent.Content<ICContainerState>).value }

        /**
         * Path updates for the header come both from explicit path changes and from container
         * replacement, so the header follows either kind of navigation.
         */
        val containerPathUpdates = pathChanged.mergeWith(containerViewEvents.containerReplacedEvents.map { it.path })

        val headerInput = ICContainerHeaderFormula.Input(
            containerHeaderState,
            input.actionRouter,
            containerPathUpdates,
            requestParamStream,
            containerLceEvents,
            containerTitle,
            saveFilterSelections,
            closeFilter,
            { link -> containerLinkChanged.accept(link) },
            { action -> containerNavigationActionV2.accept(action) },
            { event -> searchFilterButtonEvents.accept(event) },
            { event -> toolbarEvents.accept(event) },
            { event -> viewEventsConsumer.onEvent(event) },
            { input.navigateToSearch(createNavigateToSearchEvent(input, store)) }
        )

        // emits changes for the header/toolbar
        val containerHeaderStateChanges = headerFormula.state(headerInput)

        val filtering = filterFormula.state(
            ICToggleableSearchFilterFormula.Input(
                searchFilterButtonEvents.ofType(ICSearchFilterButtonEvent.OpenSearchFilter::class.java),
                { selection -> saveFilterSelections.accept(selection) },
                { closeFilter.accept(Unit) }
            )
        )

        /**
         * Only SearchModuleChanged opens the sort dialog, with null options treated as an empty
         * list; every other toolbar event maps to None.
         */
        val sortDialogInput = ICSortDialogFormula.Input(
            toolbarEvents.map { event ->
                when (event) {
                    is ICToolbarEvent.SearchModuleChanged -> ICSortDialogFormula.Event.OpenSortDialog(event.options.orEmpty())
                    else -> ICSortDialogFormula.Event.None
                }
            },
            { click -> sortOptionClicks.accept(click) }
        )
        val sortDialogRenderModel = sortDialogFormula.toObservable(sortDialogInput)

        /**
         * Container replacements and paths passed in through the input both become breadcrumb
         * SetPath updates; newTitle is null so the title is left to other updates.
         */
        val updatePathEvents = containerViewEvents.containerReplacedEvents
            .map { it.path }
            .mergeWith(input.containerPathChanges)
            .map { path -> ICAddToBreadCrumbEvent.SetPath(path, newTitle = null) }

        /**
         * Generated reducers handle the child formula outputs (header, sort dialog, filter
         * screen), while the hand-written reducers handle container, path and navigation events.
         */
        val update = ICBrowseContainerStateGeneratedReducers<ICBrowseContainerState>()

        val allUpdates = listOf(
            containerHeaderStateChanges.map { update.onContainerHeaderChanged(it) },
            sortDialogRenderModel.map { update.onSortDialogStateChanged(it) },
            filtering.map { update.onFilterScreenStateChanged(it) },

            updatePathEvents.map { reducers.onContainerPathChanged(it) },
            containerViewEvents.changeRetailerEvents.map { reducers.onDifferentRetailerSelected(it) },
            containerStateChangesV2.map { reducers.onContainerStateChanged(it) },
            titleChangesForSearch.map { reducers.onChangeTitleForSearch(it) },
            pageLoaded.map { reducers.onPageLoaded(it) },
            containerNavigationActionV2.map { reducers.onNavigateToContainer(it) },
        )

        /**
         * All update streams are merged, so their order follows emission time only; no stream
         * waits on another.
         */
        val mergedUpdates = Observable.merge(allUpdates)
        val renderModelGenerator = ICBrowseContainerRenderModelGenerator(
            context,
            input.toolbarNavigationModel,
            metrics,
            input.showCart ?: noOp(),
            { input.navigateToSearch(createNavigateToSearchEvent(input, store)) },
            { store.state() },
            input.onOpenStoreChooser,
            { event -> viewEventsConsumer.onEvent(event) },
        )

        /**
         * Initial state starts from the input container's path and title; the four nulls and empty
         * sort option are filled as the merged updates arrive.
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
            onEffect = { effect -> latencyAnalytics.trackEffect(effect) },
            onStateChanged = { state -> store.update(state) }
        )
    }

    internal fun createNavigateToSearchEvent(
        input: Input,
        store: SharedStateStore<ICBrowseContainerState>
    ): ICNavigateToSearchEvent {
        val containerEvent = store.state()?.containerEvent
        // Context and path both come from the same last stored event; if either is missing (no
        // container loaded yet, or the store is still empty before the first state change), a
        // default search event with no term or params is sent instead.
        val containerContext = containerEvent?.currentContext as ICBrowseContainerContext?
        val containerPath = containerEvent?.currentContainer?.rawContainer?.path
        return if (containerContext != null && containerPath != null) {
            // Only a search container path yields a prefilled term; any other container path
            // starts the search with an empty term.
            val searchTerm = if (isSearchContainerPath(containerPath)) parseSearchQuery(containerPath) else ""
            val placeholderOverride = (containerEvent?.currentContainer
                ?.findModuleOfType(ICModules.TYPE_SEARCH_CONTEXT)
                ?.data as ICSearchContext?)
                ?.searchBarPlaceholderOverride
            // The contextual params are copied into mutable maps, so adding filter keys here
            // leaves input.contextualSearchParams unchanged.
            val queryParamsBuilder = ICQueryParamsBuilder(
                input.contextualSearchParams.params.toMutableMap(),
                input.contextualSearchParams.arrayParams.toMutableMap()
            )
            // carry the current container's filter params over to the search
            val filterParams = containerContext.queryParams.filterParams.params
            // Only keys listed in filterQueryParams are copied, and a key absent from the current
            // filters is skipped rather than added as null, so contextual params keep their own
            // value for that key.
            for (key in ICBrowseQueryParamsHelper.filterQueryParams) {
                val value = filterParams[key]
                if (value != null) {
                    queryParamsBuilder.add(key, value)
                }
            }
            ICNavigateToSearchEvent(searchTerm, placeholderOverride, queryParamsBuilder.build())
        } else {
            ICNavigateToSearchEvent()
        }
    }
}
