/*
 * Runs a paid-placement screen by wrapping a logged-in container formula with its own section
 * providers and an action router, then turning routed module actions into side effects. Module
 * actions reach the router, which pushes their payloads onto relays, and evaluate subscribes to
 * those relays as event streams. A tracking request is sent and its result leaves the state
 * unchanged. A subscription request calls the use case, then closes the screen on success or shows
 * a toast on error. The first-step module in the container's current content supplies the opt-in
 * data and dismiss action kept in State.
 */
package com.instacart.client.express.placement.paid

import androidx.collection.ArrayMap
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.action.ICStepTransitionToStepActionData
import com.instacart.client.api.express.ICExpressSavingsPlacementFirstStepData
import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl
import com.instacart.client.express.placement.paid.provider.ICExpressPaidPlacementPlanOptionsSectionProvider
import com.instacart.client.express.placement.paid.provider.ICExpressPaidPlacementSectionProvider
import com.instacart.client.express.placement.paid.provider.ICExpressPaidPlacementValuesSectionProvider
import com.instacart.client.express.placement.trial.ICToastHelper
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICExpressPaidPlacementFormula(
    private val containerFormula: ICLoggedInContainerFormula,
    private val containerAnalyticsService: ICContainerAnalyticsService,
    private val sendRequestUseCase: ICSendRequestUseCase,
    private val startExpressSubscriptionUseCase: ICStartExpressSubscriptionUseCaseImpl,
    private val toastHelper: ICToastHelper,
): Formula<ICExpressPaidPlacementFormula.Input, ICExpressPaidPlacementFormula.State, ICExpressPaidPlacementRenderModel>() {

    /**
     * path becomes the child container's containerPath; onClose runs after a successful
     * subscription or a close action, and when it is null neither does anything.
     */
    data class Input(
        val path: String,
        val onClose: (() -> Unit)?,
    )

    /**
     * Before any request the request state is Content(Unit), not a loading or error value; the
     * action data and dismissAction stay EMPTY until a first-step module shows up, so closing
     * before then routes ICAction.EMPTY.
     */
    data class State(
        val startExpressSubscriptionRequestState: UCT<Any> = Type.Content(Unit),
        val startExpressSubscriptionActionData: ICStartExpressSubscriptionData = ICStartExpressSubscriptionData.EMPTY,
        val dismissAction: ICAction = ICAction.EMPTY
    )

    /**
     * BehaviorRelay keeps its latest value, so a stream that subscribes after a close action still
     * receives it.
     */
    private val closeRelay = BehaviorRelay.create<Unit>()
    /**
     * Also a BehaviorRelay, so a new subscriber to stepChanges first gets the last step name that
     * was routed.
     */
    private val moveToStepRelay = BehaviorRelay.create<String>()
    /**
     * Tracking requests that arrive while nothing is subscribed are dropped, not queued.
     */
    private val requestRelay = PublishRelay.create<ICSendRequestData>()
    /**
     * PublishRelay delivers each subscription request once; a resubscribed stream does not replay
     * an earlier request.
     */
    private val startExpressSubscriptionRelay = PublishRelay.create<ICStartExpressSubscriptionData>()
    /**
     * Built once per formula instance; each handler only pushes onto a relay, so routing does no
     * work itself and the streams in evaluate do the rest.
     */
    private val actionRouter: ICActionRouter = ICActionRouter.Builder().run {
        onData("express_track_placement_action", ICSendRequestData::class) { data ->
            requestRelay.accept(data)
        }
        onData("create_subscription", ICStartExpressSubscriptionData::class) { data ->
            startExpressSubscriptionRelay.accept(data)
        }
        onType("close_nested_container") {
            closeRelay.accept(Unit)
        }
        /**
         * Any step name is forwarded here, blank or not; stepChanges filters out the blank ones.
         */
        onData("step_transition_to_step", ICStepTransitionToStepActionData::class) { data ->
            moveToStepRelay.accept(data.stepName)
        }
        build()
    }
    /**
     * createSectionProviders makes a new store each time it is called, and only the plan options
     * provider receives it.
     */
    private val updatedContainerFormula = containerFormula
        .updateConfiguration(
            ICContainerFormula.Configuration(
                createSectionProviders = {
                    val store = ICExpressPaidPlacementDataStore()
                    val actionRouterFactory = ICModuleActionRouterFactory(
                        actionRouter = actionRouter,
                        analyticsService = containerAnalyticsService,
                    )
                    ICModuleSectionProviders(ArrayMap<String, ICModuleSectionProvider<*>>().also { map ->
                        map.put(ICModules.TYPE_EXPRESS_SAVINGS_PLACEMENT_TRIAL_MODAL_DEPRECATED.type, ICExpressPaidPlacementSectionProvider(actionRouterFactory))
                        // Both deprecated modal types use the same provider class, each with its
                        // own instance.
                        map.put(ICModules.TYPE_EXPRESS_SAVINGS_PLACEMENT_PAID_MODAL_DEPRECATED.type, ICExpressPaidPlacementSectionProvider(actionRouterFactory))
                        map.put(ICModules.TYPE_EXPRESS_PAID_PLACEMENT_VALUE_PROPS.type, ICExpressPaidPlacementValuesSectionProvider())
                        map.put(ICModules.TYPE_EXPRESS_PAID_PLACEMENT_PLAN_OPTIONS.type, ICExpressPaidPlacementPlanOptionsSectionProvider(store, actionRouterFactory))
                    })
                },
                // Blank step names are dropped
                stepChanges = moveToStepRelay.flatMap { stepName ->
                    if (stepName.isNullOrBlank()) Observable.empty() else Observable.just(stepName)
                }
            )
        )

    /**
     * Input is not read; every instance starts from the default State.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICExpressPaidPlacementRenderModel> {
        val snapshot = this
        // Every module action the container reports is routed inside a transition, so relay pushes
        // happen as transition effects and not while evaluate runs.
        val containerEvent = snapshot.context.child(
            updatedContainerFormula,
            ICLoggedInContainerFormula.Input(
                containerPath = snapshot.input.path,
                callbacks = ICContainerFormula.Callbacks(
                    onModuleActionSelected = snapshot.context.eventCallback<ICModuleActionSelected> { event ->
                        transition {
                            actionRouter.route(event.action)
                        }
                    }
                )
            )
        )

        // The close callback routes the stored dismissAction through the same router, so it has an
        // effect only if its type is one the router handles, such as close_nested_container, which
        // emits on closeRelay.
        val renderModel = ICExpressPaidPlacementRenderModelGenerator(
            containerEvent = containerEvent,
            onClose = snapshot.context.callback {
                transition {
                    actionRouter.route(state.dismissAction)
                }
            },
        ).toRenderModel(snapshot.state)

        return Evaluation(
            renderModel,
            snapshot.context.updates {
                (containerEvent.containerEvent.contentOrNull()?.currentModules?.firstOrNull {
                    // The unchecked cast below holds because only a module whose data passed this
                    // type check can reach it; if no module matches, no first-step stream is
                    // declared.
                    it.data is ICExpressSavingsPlacementFirstStepData
                } as? ICComputedModule<ICExpressSavingsPlacementFirstStepData>)?.also { startExpressSubscription ->
                    events(StartEventStream(startExpressSubscription)) {
                        // If the opt-in action's data is not subscription data, the earlier value
                        // is kept; dismissAction is always replaced by the module's value.
                        transition(state.copy(
                            startExpressSubscriptionActionData = (startExpressSubscription.data.optInAction.data as? ICStartExpressSubscriptionData)
                                ?: state.startExpressSubscriptionActionData,
                            dismissAction = startExpressSubscription.data.dismissAction
                        ))
                    }
                }

                events(object : RxStream<UCT<ICBaseMetaResponse>> {
                    // A constant key keeps one subscription alive across evaluations instead of
                    // restarting it each time.
                    override fun key() = Unit

                    override fun observable(): Observable<UCT<ICBaseMetaResponse>> {
                        // switchMap drops an in-flight request when a newer one arrives: after two
                        // quick taps, only the second request's result comes through.
                        return requestRelay.switchMap { data ->
                            ICLceUtils.rxLceSingle {
                                sendRequestUseCase.requestSingle(data.path, data.params, data.method, ICBaseMetaResponse::class.java)
                            }
                        }
                    }
                }) {
                    // The response is not stored; this yields a copy equal to the current state.
                    transition(state.copy())
                }

                events(object : RxStream<UCT<ICExpressSubscriptionResponse>> {
                    override fun key() = Unit

                    override fun observable(): Observable<UCT<ICExpressSubscriptionResponse>> {
                        // Each emission from the wrapped single becomes the stored request state,
                        // so the render model can follow the subscription's progress.
                        return startExpressSubscriptionRelay.switchMap { data ->
                            ICLceUtils.rxLceSingle {
                                startExpressSubscriptionUseCase.subscribe(data.subscriptionParams)
                            }
                        }
                    }
                }) { requestState ->
                    val nextState = state.copy(startExpressSubscriptionRequestState = requestState)
                    // Effects run after the new state is set: content closes the screen, an error
                    // is handed to the toast helper, and any other type does nothing.
                    transition(nextState) {
                        when (requestState) {
                            is Type.Content<*> -> input.onClose?.invoke()
                            is Type.Error<*> -> toastHelper.show(requestState)
                            else -> Unit
                        }
                    }
                }

                // Each close emission, including one replayed when this stream subscribes, calls
                // onClose.
                events(RxStream.fromObservable { closeRelay }) {
                    transition {
                        input.onClose?.invoke()
                    }
                }
            }
        )
    }
}
