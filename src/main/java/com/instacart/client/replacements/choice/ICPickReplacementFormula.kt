/*
 * Runs the pick-replacement screen as a render loop that merges five streams into its reducers:
 * container module events, choices coming back from item details, save results, debounced search
 * results and an effect stream that only runs callbacks. Effects from the loop are posted to the
 * shared relay and read back from it, so navigation, analytics, saving and parent callbacks all
 * pass through that one relay. A SaveReplacementChoice effect feeds the save relay, and the
 * repository response becomes a reducer. The render model generator feeds the query relay that
 * drives search, and each new state is pushed into a store created per loop.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.formula.Next
import com.pelvora.lce.asUCT
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.instacart.formula.legacy.SharedStateStore
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICPickReplacementFormula(
    private val relay: ICPickReplacementRelay,
    private val containerFormula: ICLoggedInContainerFormula,
    private val sectionProviders: ICPickReplacementSectionProviders,
    private val saveReplacementChoiceUseCase: ICSaveReplacementChoiceUseCase,
    private val searchUseCase: ICSearchReplacementUseCase,
    private val analytics: ICPickReplacementAnalyticsService,
) : RenderFormula<ICPickReplacementFormula.Input, ICPickReplacementState, ICPickReplacementEffect, ICPickReplacementRenderModel> {
    data class Input(
        val containerPath: String,
        val onReplacementChoiceSaved: (UCT<ICReplacementChoice>) -> Unit,
        val onDone: () -> Unit,
        val onBack: () -> Unit,
        val onNavigateToItem: (ICPickReplacementEffect.NavigateToItem) -> Unit,
        val replacementChosenFromItemDetails: Observable<ICReplacementChoice>,
    )

    /**
     * Written only by the SaveReplacementChoice effect and read by the save transition below,
     * keeping the repository call inside the reducer stream.
     */
    private val saveReplacementChoiceRelay = PublishRelay.create<ICReplacementPayload>()
    /**
     * Handed to the render model generator, which emits query payloads into it; this formula only
     * consumes them.
     */
    private val queryRelay = PublishRelay.create<ICSearchReplacementUseCase.Payload>()

    override fun createRenderLoop(input: Input): RenderLoop<ICPickReplacementState, ICPickReplacementEffect, ICPickReplacementRenderModel> {
        /**
         * A fresh store per render loop; onStateChanged pushes every new state into it.
         */
        val store = SharedStateStore<ICPickReplacementState>()
        val reducers = ICPickReplacementReducers()

        // The replacement choice module is rendered by its module formula; the provider set is
        // built once per render loop.
        val moduleSectionProviders = ICModuleSectionProviders.Builder().apply {
            register(ICModules.TYPE_ORDER_SUCCESS_REPLACEMENT_CHOICE, ICModuleSectionProvider { module ->
                ICModuleSection.fromObservable(sectionProviders.replacementChoiceFormula.get().toObservable(module))
            })
        }.build()
        val containerComputation = containerFormula
            .updateConfiguration(ICContainerFormula.Configuration(createSectionProviders = { moduleSectionProviders }))
            .toObservable(ICLoggedInContainerFormula.Input(containerPath = input.containerPath))
            .map(reducers::onContainerEvent)

        /**
         * Choices made on the item details screen arrive from outside and are turned into state
         * updates like any other reducer.
         */
        val containerComputationWithFromItemDetails = input.replacementChosenFromItemDetails.map(reducers::onReplacementChosenFromItemDetails)

        /**
         * Reads back the same effects that onEffect posts into the relay, so effects emitted by
         * reducers are acted on here.
         */
        val onSideEffectTransition = relay.relay.flatMap { effect ->
            when (effect) {
                is ICPickReplacementEffect.Done -> {
                    input.onDone()
                }
                is ICPickReplacementEffect.NavigateToItem -> {
                    input.onNavigateToItem(effect)
                }
                is ICPickReplacementEffect.PickedReplacement -> {
                    analytics.containerAnalyticsTracker.trackCustomEvent(
                        module = effect.module,
                        event = effect.module.data.trackingEventNames["select"] ?: "select_replacement",
                        eventName = (effect.itemTrackingParams ?: ICTrackingParams.EMPTY).all,
                    )
                }
                is ICPickReplacementEffect.PickedReplacementFromItemDetails -> {
                    analytics.containerAnalyticsTracker.trackCustomEvent(
                        module = effect.itemModule,
                        event = effect.itemModule.data.trackingEventNames["select"] ?: "select_replacement",
                        eventName = (effect.replacementModule?.data?.trackingParams ?: ICTrackingParams.EMPTY).all,
                    )
                }
                is ICPickReplacementEffect.RejectedReplacement -> {
                    // Unlike the two select events, no extra tracking parameters are passed for a
                    // rejection.
                    analytics.containerAnalyticsTracker.trackCustomEvent(
                        module = effect.module,
                        event = effect.module.data.trackingEventNames["reject"] ?: "reject_replacement",
                    )
                }
                is ICPickReplacementEffect.ReplacementChoiceSaved -> {
                    input.onReplacementChoiceSaved(effect.choice)
                }
                is ICPickReplacementEffect.SaveReplacementChoice -> {
                    saveReplacementChoiceRelay.accept(effect.choice)
                }
                // Query resets and search results are handled by the module formula.
                is ICPickReplacementEffect.ResetQuery,
                is ICPickReplacementEffect.SearchResultReceived -> Unit
            }
            // Effects are only performed here; they never produce a state change.
            Observable.empty<(ICPickReplacementState) -> Next<ICPickReplacementState, ICPickReplacementEffect>>()
        }

        val saveReplacementChoiceResultTransition = saveReplacementChoiceRelay
            .switchMap { payload -> saveReplacementChoiceUseCase.repository.replacementRequest(payload).map { it.asUCT() } }
            .map(reducers::onReplacementRequest)

        val searchResultsTransition = queryRelay
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(searchUseCase::search)
            .map(reducers::onSearchEvent)

        return RenderLoop(
            initialState = ICPickReplacementState(),
            reducers = Observable.merge(
                listOf(
                    containerComputation,
                    onSideEffectTransition,
                    saveReplacementChoiceResultTransition,
                    searchResultsTransition,
                    containerComputationWithFromItemDetails,
                )
            ),
            renderModelGenerator = ICPickReplacementRenderModelGenerator(queryRelay),
            onEffect = { effect -> relay.post(effect) },
            onStateChanged = { state -> store.stateRelay.accept(state) },
        )
    }
}
