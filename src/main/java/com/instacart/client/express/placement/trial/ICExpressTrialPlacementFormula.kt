/*
 * Loads an express trial placement module from a container, renders it and starts a subscription
 * on request. Load requests go through loadDataRelay: one is sent when the formula starts and
 * another on each onLoadDataRequested call. Each request switches to a fresh container stream, and
 * the module from that stream lands in State.dataLce. Subscription requests from the action router
 * go through startExpressSubscriptionRelay into the subscription use case. That result lands in
 * State.subscribeLce, then either shows an error toast or calls onSubscribed. Each evaluation
 * rebuilds the render model from the current state.
 */
package com.instacart.client.express.placement.trial

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.express.modules.placement.ICExpressTrialPlacementData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.kotlin.cast
import javax.inject.Inject

class ICExpressTrialPlacementFormula @Inject constructor(
    private val placementRepo: ICExpressTrialPlacementRepository,
    private val toastHelper: ICToastHelper,
    private val analyticsTracker: ICContainerAnalyticsService
): Formula<ICExpressTrialPlacementFormula.Input, ICExpressTrialPlacementFormula.State, ICExpressTrialPlacementFormula.RenderModel>() {
    /**
     * A BehaviorRelay replays its latest value, so a load request sent before the container stream
     * subscribes still starts a load.
     */
    private val loadDataRelay: BehaviorRelay<Unit> = BehaviorRelay.create()
    /**
     * Emits subscription requests as they are made; a request is not replayed to later
     * subscribers.
     */
    private val startExpressSubscriptionRelay = PublishRelay.create<ICStartExpressSubscriptionData>()

    /**
     * A null or blank optionalPath falls back to the default standard placement path when the
     * container is requested.
     */
    data class Input(
        val onSubscribed: () -> Unit,
        val onBackingOut: () -> Unit,
        val initialState: State = State(),
        val optionalPath: String? = null,
        val onNavigateToExpress: (ICNavigateToExpressData) -> Unit,
        val onNavigateToUrl: (ICNavigateToUrlData) -> Unit)

    /**
     * dataLce starts as Loading, and subscribeLce stays null until the first subscription result
     * arrives.
     */
    data class State(
        val dataLce: UCT<ICComputedModule<ICExpressTrialPlacementData>> = Type.Loading.UnitType,
        val subscribeLce: UCT<Any>? = null)

    data class RenderModel(
        val dataLce: UCT<ICExpressTrialPlacementData>,
        val onLoadDataRequested: () -> Unit,
        val onSubscribeRequested: (RenderModel) -> Unit,
        val onLinkClick: (ICAction) -> Unit,
        val onBackOut: (ICAction) -> Unit)

    override fun initialState(input: Input): State = input.initialState

    override fun Snapshot<Input, State>.evaluate(): Evaluation<RenderModel> {
        // The relay push runs inside a transition, so it happens as an effect of the callback and
        // not while the render model is being built.
        val onLoadDataRequested = context.callback {
            transition { loadDataRelay.accept(Unit) }
        }
        val startExpressSubscriptionAction: (ICStartExpressSubscriptionData) -> Unit = {
            startExpressSubscriptionRelay.accept(it)
        }

        val renderModel = ICExpressTrialPlacementRenderModelGenerator(
            onLoadDataRequested,
            ICExpressTrialPlacementActionRouter.create(
                startExpressSubscriptionAction = startExpressSubscriptionAction,
                openWebPage = input.onNavigateToUrl,
                closeContainer = context.callback {
                    // Backing out is routed through a formula callback, so the parent's
                    // onBackingOut runs as a transition effect.
                    transition { input.onBackingOut() }
                },
                onNavigateToExpress = input.onNavigateToExpress),
            analyticsTracker
        ).toRenderModel(state)

        return Evaluation(
            renderModel,
            context.updates {
                // This stream emits once when the formula starts, which sends the first load
                // request.
                events(StartEventStream(Unit)) {
                    transition {
                        loadDataRelay.accept(Unit)
                    }
                }

                // The view is tracked only once loaded content exists. Because the start stream is
                // keyed on that content, it fires again only when a different module is loaded.
                val contentOrNull = state.dataLce.contentOrNull()
                if (contentOrNull != null) {
                    onEvent(StartEventStream(contentOrNull)) {
                        transition {
                            analyticsTracker.trackViewModule(contentOrNull)
                        }
                    }
                }

                events(RxStream.fromObservable {
                    // switchMap drops the previous container stream on every new load request, so
                    // only the latest request can update dataLce.
                    loadDataRelay.switchMap {
                        placementRepo.loggedInContainerUseCase.state(
                            input.optionalPath.takeIf { !it.isNullOrBlank() } ?: "next_gen/express/standard_placement")
                            .map { containerLce ->
                                containerLce.map { container ->
                                    container.findModuleOfType(ICModules.TYPE_EXPRESS_TRIAL_PLACEMENT)
                                }
                            }
                            // A loaded container without a trial placement module has nothing to
                            // show, so it is skipped.
                            .filter { lce -> !lce.isContent() || lce.contentOrNull() != null }
                            .cast<UCT<ICComputedModule<ICExpressTrialPlacementData>>>()
                    }
                }) {
                    // Each emission from the container stream replaces dataLce, whether it is
                    // loading, content or error.
                    transition(state.copy(dataLce = it))
                }

                events(RxStream.fromObservable {
                    // A new subscription request replaces any request still in flight, so only the
                    // newest result reaches subscribeLce.
                    startExpressSubscriptionRelay.switchMap { params ->
                        placementRepo.startExpressSubscriptionUseCase.subscribe(params.subscriptionParams).toObservable().toUCT()
                    }
                }) {
                    // The state is updated first, then the effect reacts to the result. An error
                    // shows a generic toast, content calls onSubscribed, and loading only changes
                    // state.
                    transition(state.copy(subscribeLce = it)) {
                        if (it is Type.Error<*>) {
                            toastHelper.error(R.string.ic__uncaught_error)
                        }
                        if (it is Type.Content) {
                            input.onSubscribed()
                        }
                    }
                }
            }
        )
    }
}
