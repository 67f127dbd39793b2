/*
 * Builds the store chooser screen as a render loop whose state is driven by container events,
 * location search results, grid actions and button clicks, each turned into a reducer and merged
 * into one stream. Effects from the loop push into relays: retailer requests switch the container
 * parameter stream, step intents feed the container's step changes, and the rest call the input
 * callbacks or analytics. After every state change the active header category is turned into a
 * retailer filter that the retailer selection section reads. The first load starts from the
 * initial effect built from the input's container path.
 */
package com.instacart.client.storechooser.pickup

import androidx.collection.ArrayMap
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenStoreChooserData
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.retailer.ICLocationSearchResult
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerKeepScrollStateStrategy
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Each call to createRenderLoop builds its own relays and latency tracker, so separate loops share
 * no state.
 */
class ICStoreChooserFormula(
    private val rowFactory: ICStoreChooserRowFactory,
    private val containerParameterUseCase: ICLoggedInContainerParameterUseCase,
    private val containerFormula: ICContainerRxFormula,
    private val analyticsService: ICContainerAnalyticsService,
    private val latencyAnalytics: ICPerformanceAnalyticsService
) : RenderFormula<ICStoreChooserFormula.Input, ICStoreChooserState, ICStoreChooserEffect, ICStoreChooserRenderModel> {

    /**
     * Callbacks hand navigation and selection results back to the caller; locationParams supplies
     * the search results that become reducers.
     */
    data class Input(
        val containerPath: String?,
        val onExit: () -> Unit,
        val onShowPickupMap: (String) -> Unit,
        val onShowPickupLocationSearchScreen: (List<ICV3Address>) -> Unit,
        val onRetailerSelected: (Map<String, String>) -> Unit,
        val onClosedRetailerSelected: (storeUrl: String) -> Unit,
        val locationParams: Observable<ICLocationSearchResult>,
    )

    override fun createRenderLoop(input: Input): RenderLoop<ICStoreChooserState, ICStoreChooserEffect, ICStoreChooserRenderModel> {
        /**
         * Created when the loop is built, so the page load effect reports time measured from this
         * point.
         */
        val pageLatencyTracker = ICElapsedTimeTracker()

        /**
         * A BehaviorRelay replays its latest value to new subscribers, so the initial request
         * still reaches the container stream if it is accepted before that stream subscribes.
         */
        val retailerRequest: BehaviorRelay<ICStoreChooserEffect.RequestRetailersIntent> = BehaviorRelay.create()

        val stepChangeIntentRelay = BehaviorRelay.create<String>()

        /**
         * Receives actions from the retailer grid, pickup preview and retailer info sections; each
         * one becomes an onGridAction reducer.
         */
        val gridActionRelay = BehaviorRelay.create<ICAction>()
        /**
         * Written by onEvent after every state change and read only by the retailer selection
         * section provider.
         */
        val retailerFilterRelay = BehaviorRelay.create<ICStoreChooserRetailerFilter>()

        /**
         * Each retailer request switches the container inputs to a fresh parameter stream; earlier
         * streams are disposed because switchMap replaces rather than merges them.
         */
        val containerRequests2 = retailerRequest
            .switchMap { containerRequests(this, it) }

        // Shared between all subscribers; the latest container event is replayed.
        val computedContainerStream: Observable<ICContainerEvent<ICLoggedInAppConfiguration>> = containerFormula.state(
            loadContainerRequests = containerRequests2,
            createSectionProviders = {
                val retailerFilter = retailerFilterRelay.distinctUntilChanged()
                val onActionSelected: (ICAction) -> Unit = gridActionRelay::accept
                val providers = ArrayMap<String, ICModuleSectionProvider<*>>()
                providers[ICModules.TYPE_STORE_CHOOSER_RETAILER_SELECTION.type] = ICRetailersSelectionSectionProvider(
                    rowFactory.applicationContext,
                    rowFactory.generalRowFactory,
                    onActionSelected,
                    retailerFilter
                )
                providers[ICModules.TYPE_RETAILER_DISCLAIMER.type] = rowFactory.disclaimerSectionProvider.get()
                providers[ICModules.TYPE_PICKUP_LOCATIONS_PREVIEW.type] = rowFactory.pickupLocationsPreviewProvider.get().apply {
                    // Pickup preview taps go through the same relay as grid taps, so they reach
                    // the same reducer.
                    onAction = onActionSelected
                }
                providers[ICModules.TYPE_RETAILER_INFORMATION.type] = rowFactory.retailerInfoSectionProvider.get().apply {
                    // Retailer info buttons are routed into the grid action stream as well.
                    onButtonTapped = onActionSelected
                }
                ICModuleSectionProviders(providers)
            },
            keepScrollStateStrategy = ICContainerKeepScrollStateStrategy.scrollToTop(),
            stepChanges = stepChangeIntentRelay,
        ).replay(1).refCount()

        /**
         * Keeps only loading events; distinctUntilChanged drops a loading event equal to the one
         * just before it.
         */
        val containerLoadingStartedEvents: Observable<ICContainerEvent<ICLoggedInAppConfiguration>> = computedContainerStream
            .filter { it.containerEvent.isLoading() }
            .distinctUntilChanged()

        /**
         * Events with no content become an empty Observable and emit nothing, so
         * onContainerChanged sees only content that differs from the previous content.
         */
        val containerUpdates = computedContainerStream
            .flatMap { event ->
                event.containerEvent.contentOrNull()?.let { Observable.just(it) } ?: Observable.empty()
            }
            .distinctUntilChanged()

        /**
         * Holds the reducer functions together with the button click streams that the render model
         * generator feeds.
         */
        val reducers = ICStoreChooserStateEvents(
            reducers = ICStoreChooserReducers()
        )

        // Every source becomes a reducer; the render model's buttons feed the relays of the events.
        val stateEvents = Observable.merge(
            listOf(
                input.locationParams.map { reducers.reducers.onSearchParamsReceived(it) },
                gridActionRelay.map { reducers.reducers.onGridAction(it) },
                computedContainerStream.map { reducers.reducers.onContainerEvent(it) },
                containerLoadingStartedEvents.map { reducers.reducers.onContainerLoadStartedEvent() },
                containerUpdates.map { reducers.reducers.onContainerChanged(it) },
                reducers.serviceTypeButtonClicked.map { reducers.reducers.serviceTypeButtonClicked(it) },
                reducers.overlayButtonClicked.map { reducers.reducers.overlayButtonClicked(it) },
                reducers.overlayDismissed.map { reducers.reducers.overlayDismissed(it) }
            )
        )

        /**
         * The initial RequestRetailersIntent starts the first container load; a null containerPath
         * is resolved in containerRequests.
         */
        return RenderLoop(
            initialState = ICStoreChooserState(),
            reducers = stateEvents,
            renderModelGenerator = ICStoreChooserRenderModelGenerator(
                events = reducers,
                input = input
            ),
            initialEffects = setOf(
                ICStoreChooserEffect.RequestRetailersIntent(
                    path = input.containerPath
                )
            ),
            onEffect = { onEffect(it, input, retailerRequest, stepChangeIntentRelay, pageLatencyTracker) },
            onStateChanged = { onEvent(it, retailerFilterRelay) }
        )
    }

    // Narrows the retailer grid to the active header category, if any.
    private fun onEvent(
        state: ICStoreChooserState,
        retailerFilterRelay: BehaviorRelay<ICStoreChooserRetailerFilter>,
    ) {
        val headerData = state.headerData
        // For example, activeCategoryLabel "Deals" with a category labelled "Deals" gives ById
        // with that category's retailer ids, while a blank label gives Permissive.
        val newFilter = if (headerData.activeCategoryLabel.isNotBlank()) {
            // find returns the first category with that label; if none matches, the ids fall back
            // to an empty list.
            val activeCategory = headerData.categories.find { it.label == headerData.activeCategoryLabel }
            ICStoreChooserRetailerFilter.ById(
                ids = activeCategory?.retailerIds ?: listOf()
            )
        } else {
            ICStoreChooserRetailerFilter.Permissive
        }

        // Runs on every state change, even when the filter is unchanged; the provider's
        // distinctUntilChanged removes the repeats.
        retailerFilterRelay.accept(newFilter)
    }

    private fun onEffect(
        effect: ICStoreChooserEffect,
        input: Input,
        retailerRequest: BehaviorRelay<ICStoreChooserEffect.RequestRetailersIntent>,
        stepChangeIntentRelay: BehaviorRelay<String>,
        pageLatencyTracker: ICElapsedTimeTracker,
    ) {
        when (effect) {
            is ICStoreChooserEffect.AnalyticsEvent -> {
                analyticsService.trackEvent(effect.analytics, effect.eventKey)
            }

            is ICStoreChooserEffect.SwitchToWindDownRetailer -> {
                // Only the wind-down retailer's path is passed on; state and relays are left
                // untouched.
                input.onClosedRetailerSelected(effect.path)
            }

            is ICStoreChooserEffect.RequestRetailersIntent -> {
                // Each accepted request makes switchMap drop the current parameter stream and
                // subscribe to a new one.
                retailerRequest.accept(effect)
            }

            is ICStoreChooserEffect.StepChangeIntent -> {
                // The step reaches the container formula through its stepChanges input.
                stepChangeIntentRelay.accept(effect.step)
            }

            is ICStoreChooserEffect.OpenLocationChooser -> {
                // Only the pickup locations path from the effect data is forwarded.
                input.onShowPickupMap.invoke(effect.data.pickupLocationsPath)
            }

            is ICStoreChooserEffect.UpdateBundle -> {
                // The selection params are delivered before onExit, so the caller has them before
                // the screen closes.
                input.onRetailerSelected.invoke(effect.data.params)
                input.onExit.invoke()
            }

            is ICStoreChooserEffect.TrackPageLoad -> {
                // Reported under a fixed page name, with the tracker's elapsed time and every
                // parameter from the effect's analytics.
                latencyAnalytics.trackPageLoad(
                    "store_chooser",
                    pageLatencyTracker,
                    effect.analytics.params.params.all
                )
            }
        }
    }

    companion object {
        /**
         * parameterStream always receives intent.path or an empty string, but createParams
         * receives the resolved path. For example, a null intent.path asks parameterStream for ""
         * and then uses the header's store chooser container path, or "" if the action data is not
         * ICOpenStoreChooserData.
         */
        private fun containerRequests(
            formula: ICStoreChooserFormula,
            intent: ICStoreChooserEffect.RequestRetailersIntent
        ) = formula.containerParameterUseCase.parameterStream(intent.path.orEmpty(), intent.queryParams).map { event ->
            event.map { params ->
                // Falls back to the store chooser container configured in the app header.
                val path = intent.path
                    ?: (params.context.bundle.appModules.header.data.storeChooser.action.data as? ICOpenStoreChooserData)?.container?.path
                    ?: ""
                // Every parameter event is mapped one to one, and the intent's query params are
                // passed to both the stream and the params.
                formula.containerParameterUseCase.createParams(params.context, path, intent.queryParams)
            }
        }
    }
}
