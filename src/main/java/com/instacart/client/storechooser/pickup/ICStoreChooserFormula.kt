package com.instacart.client.storechooser.pickup

import androidx.collection.ArrayMap
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenStoreChooserData
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.retailer.ICLocationSearchResult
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

class ICStoreChooserFormula(
    private val rowFactory: ICStoreChooserRowFactory,
    private val containerParameterUseCase: ICLoggedInContainerParameterUseCase,
    private val containerFormula: ICContainerRxFormula,
    private val analyticsService: ICContainerAnalyticsService,
    private val latencyAnalytics: ICPerformanceAnalyticsService
) : RenderFormula<ICStoreChooserFormula.Input, ICStoreChooserState, ICStoreChooserEffect, ICStoreChooserRenderModel> {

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
        val pageLatencyTracker = ICElapsedTimeTracker()

        /**
         * BehaviorRelays keep their latest value, so a subscriber that attaches after an effect or
         * filter was pushed still receives it.
         */
        val retailerRequest: BehaviorRelay<ICStoreChooserEffect.RequestRetailersIntent> = BehaviorRelay.create()

        val stepChangeIntentRelay = BehaviorRelay.create<String>()

        val gridActionRelay = BehaviorRelay.create<ICAction>()
        val retailerFilterRelay = BehaviorRelay.create<ICStoreChooserRetailerFilter>()

        /**
         * Each retailer request switches the container inputs to a fresh parameter stream; earlier
         * streams stay subscribed because flatMap merges rather than replaces them.
         */
        val containerRequests2 = retailerRequest
            .flatMap { containerRequests(this, it) }

        // Shared between all subscribers; the latest container event is replayed.
        val computedContainerStream: Observable<ICContainerEvent> = containerFormula.state(
            input = containerRequests2,
            modules = {
                val retailerFilter = retailerFilterRelay.distinctUntilChanged()
                val onActionSelected: (ICAction) -> Unit = gridActionRelay::accept
                val providers = ArrayMap<String, ICModuleSectionProvider>()
                providers[ICModules.TYPE_STORE_CHOOSER_RETAILER_SELECTION.type] = ICRetailersSelectionSectionProvider(
                    rowFactory.applicationContext,
                    rowFactory.generalRowFactory,
                    onActionSelected,
                    retailerFilter
                )
                providers[ICModules.TYPE_RETAILER_DISCLAIMER.type] = rowFactory.disclaimerSectionProvider.get()
                providers[ICModules.TYPE_PICKUP_LOCATIONS_PREVIEW.type] = rowFactory.pickupLocationsPreviewProvider.get().apply {
                    onAction = onActionSelected
                }
                providers[ICModules.TYPE_RETAILER_INFORMATION.type] = rowFactory.retailerInfoSectionProvider.get().apply {
                    onButtonTapped = onActionSelected
                }
                ICModuleSectionProviders(providers)
            },
            scrollStateStrategy = ICContainerKeepScrollStateStrategy.scrollToTop(),
            locationParams = stepChangeIntentRelay,
        ).replay(1).refCount()

        /**
         * Only loading events reach this stream, and consecutive equal ones are dropped so a
         * repeated loading state does not restart the load handling.
         */
        val containerLoadingStartedEvents: Observable<ICContainerEvent> = computedContainerStream
            .filter { it.containerEvent.isLoading() }
            .distinctUntilChanged()

        /**
         * Events without content are skipped, so the reducers only see a changed container once it
         * has loaded, and an identical reload is ignored.
         */
        val containerUpdates = computedContainerStream
            .flatMap { event ->
                event.containerEvent.contentOrNull()?.let { Observable.just(it) } ?: Observable.empty()
            }
            .distinctUntilChanged()

        val reducers = ICStoreChooserStateEvents(
            reducers = ICStoreChooserReducers()
        )

        val stateEvents = reducers.bind(
            onSearchParamsReceived = input.locationParams,
            onGridAction = gridActionRelay,
            onContainerEvent = computedContainerStream,
            onContainerLoadStartedEvent = containerLoadingStartedEvents,
            onContainerChanged = containerUpdates
        )

        return RenderLoop(
            initialState = ICStoreChooserState(),
            reducers = stateEvents,
            renderModelGenerator = ICStoreChooserRenderModelGenerator(
                stateEvents = reducers,
                input = input
            ),
            initialEffects = setOf(
                ICStoreChooserEffect.RequestRetailersIntent(
                    path = input.containerPath
                )
            ),
            onEffect = { onEffect(it, input, retailerRequest, stepChangeIntentRelay, pageLatencyTracker) },
            onStateChange = { onEvent(it, retailerFilterRelay) }
        )
    }

    // Narrows the retailer grid to the active header category, if any.
    private fun onEvent(
        state: ICStoreChooserState,
        retailerFilterRelay: BehaviorRelay<ICStoreChooserRetailerFilter>,
    ) {
        val headerData = state.headerData
        // A blank active label means no category is selected and every retailer is shown.
        val newFilter = if (headerData.activeCategoryLabel.isNotBlank()) {
            // If the active label matches no category, the filter falls back to an empty id list,
            // which is different from the permissive filter.
            val activeCategory = headerData.categories.find { it.label == headerData.activeCategoryLabel }
            ICStoreChooserRetailerFilter.ById(
                retailerIds = activeCategory?.retailerIds ?: listOf()
            )
        } else {
            ICStoreChooserRetailerFilter.Permissive
        }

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
                input.onClosedRetailerSelected(effect.path)
            }

            is ICStoreChooserEffect.RequestRetailersIntent -> {
                retailerRequest.accept(effect)
            }

            is ICStoreChooserEffect.StepChangeIntent -> {
                stepChangeIntentRelay.accept(effect.step)
            }

            is ICStoreChooserEffect.OpenLocationChooser -> {
                input.onShowPickupMap.invoke(effect.data.pickupLocationsPath)
            }

            is ICStoreChooserEffect.UpdateBundle -> {
                input.onRetailerSelected.invoke(effect.data.params)
                input.onExit.invoke()
            }

            is ICStoreChooserEffect.TrackPageLoad -> {
                // The elapsed time is measured from the tracker created with the render loop, so
                // it covers the whole time since this screen's loop started.
                latencyAnalytics.trackPageLoad(
                    "store_chooser",
                    pageLatencyTracker,
                    effect.analytics.params.params.all
                )
            }
        }
    }

    companion object {
        private fun containerRequests(
            formula: ICStoreChooserFormula,
            intent: ICStoreChooserEffect.RequestRetailersIntent
        ) = formula.containerParameterUseCase.parameterStream(
            containerPathMapper = {
                // Falls back to the store chooser container configured in the app header.
                intent.path
                    ?: (it.bundle.appModules.header.data.storeChooser.action.data as? ICOpenStoreChooserData)?.container?.path
                    ?: ""
            },
            queryParameters = intent.queryParams,
            requestImmediately = true
        )
    }
}
