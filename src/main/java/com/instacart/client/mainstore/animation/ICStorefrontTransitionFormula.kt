/*
 * Runs the storefront entry transition as a Formula state machine. It chooses between an animated
 * loading overlay that later turns into the header and a plain fallback presentation. The view
 * reports header progress through the output callback into storefrontUpdates, which initialState
 * splits into shared header-ready and header-failed streams held in State. Each evaluation
 * registers three groups of event streams: the fallback checks, the overlay and header handling,
 * and a progress indicator shown while the overlay waits. Every resulting screen action goes out
 * through screenActions, and once transitionLogicComplete is true every handler returns none().
 */
package com.instacart.client.mainstore.animation

import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer
import com.instacart.client.core.func.into
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.mainstore.ICMainStoreFeatureFlagUseCase
import com.instacart.client.mainstore.pager.ICStorefrontTabContract
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.storefront.ICStorefrontTransitionArgs
import com.instacart.client.storefront.header.ICStorefrontTransitionUpdate
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.events.ICBufferedEventStream
import com.instacart.formula.events.asObservable
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

class ICStorefrontTransitionFormula(
    val darkModeEventProducer: ICIsAppInDarkModeEventProducer,
    val featureFlagUseCase: ICMainStoreFeatureFlagUseCase,
    val transitionCache: ICStorefrontTransitionCache,
    val appSchedulers: ICAppSchedulers
) : Formula<ICStorefrontTransitionFormula.Input, ICStorefrontTransitionFormula.State, ICStorefrontTransitionFormula.Output>() {
    /**
     * currentOverlay becomes non-null when the overlay is shown, and only the fallback path clears
     * it. The two observables are kept in state so every evaluation subscribes to the same shared
     * streams, which initialState builds once.
     */
    data class State(
        val transitionLogicComplete: Boolean = false,
        val currentOverlay: ICMainTabScreenAction.ShowStorefrontLoadingOverlay? = null,
        val headerReadyObservable: Observable<ICStorefrontTransitionUpdate.HeaderReady>,
        val headerFailedObservable: Observable<ICStorefrontTransitionUpdate.HeaderLoadFailed>
    )

    data class Input(
        val transitionArgs: ICStorefrontTransitionArgs?,
        val selectedTab: ICTabContract?
    )

    data class Output(
        val transitionLogicComplete: Boolean,
        val mainTabScreenActions: ICBufferedEventStream<ICMainTabScreenAction>,
        val onStorefrontTransitionUpdate: (ICStorefrontTransitionUpdate) -> Unit
    )

    /**
     * storefrontUpdates is fed by the output callback. overlayAnimationFinished fires through the
     * callback handed to the overlay action in processParams, and only the progress-indicator
     * stream reads it. screenActions carries every action the host screen performs.
     */
    val storefrontUpdates = ICBufferedEventStream<ICStorefrontTransitionUpdate>()
    val overlayAnimationFinished = PublishRelay.create<Unit>()
    val screenActions = ICBufferedEventStream<ICMainTabScreenAction>()

    override fun initialState(input: Input): State {
        // Shared between the header-ready and header-failed streams; connects once both have subscribed
        val updates = storefrontUpdates.asObservable()
            .publish()
            .refCount(2)

        /**
         * ofType filters the one shared stream, so a HeaderReady never reaches the failure handler
         * and a HeaderLoadFailed never reaches the ready handler.
         */
        return State(
            headerReadyObservable = updates.ofType(ICStorefrontTransitionUpdate.HeaderReady::class.java),
            headerFailedObservable = updates.ofType(ICStorefrontTransitionUpdate.HeaderLoadFailed::class.java),
        )
    }

    /**
     * A new StorefrontUpdatesCallback is built on every evaluation, but each one writes into the
     * same storefrontUpdates stream, so the host can keep any of them.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            output = Output(
                transitionLogicComplete = state.transitionLogicComplete,
                mainTabScreenActions = screenActions,
                onStorefrontTransitionUpdate = StorefrontUpdatesCallback(storefrontUpdates),
            ),
            updates = context.updates {
                sadPathTriggers()
                happyPathTriggers()
                progressIndicatorUponSlowRequest()
            }
        )
    }

    /**
     * Looks up the cached parameters by retailer id and returns an action only when both the logo
     * image and the header color exist. For example, a cached entry with a logo but no
     * refreshHeaderColor yields null, and a null args or retailerId also yields null; the fallback
     * path treats null as missing params.
     */
    fun processParams(args: ICStorefrontTransitionArgs?): ICMainTabScreenAction.ShowStorefrontLoadingOverlay? {
        val transitionParams = args?.retailerId?.let { transitionCache.get(it) }
        val transitionImage = transitionParams?.logoImage ?: return null
        val startingHeaderBackgroundColor = transitionParams.refreshHeaderColor ?: return null

        return ICMainTabScreenAction.ShowStorefrontLoadingOverlay(transitionImage, startingHeaderBackgroundColor, Unit.into(overlayAnimationFinished::accept))
    }

    private fun StreamBuilder<Input, State>.progressIndicatorUponSlowRequest() {
        // The stream is registered only while an overlay is shown and the transition is
        // unfinished, so the relay is ignored before the overlay appears and after completion.
        if (!state.transitionLogicComplete && state.currentOverlay != null) {
            onEvent(
                RxStream.fromObservable { overlayAnimationFinished }
            ) {
                // State is checked again because completion can happen between registering the
                // stream and the relay firing.
                if (state.transitionLogicComplete) {
                    none()
                } else {
                    transition(state, ICStorefrontTransitionScreenActionEffect(this@ICStorefrontTransitionFormula, ICMainTabScreenAction.ShowProgressIndicatorOnOverlay))
                }
            }
        }
    }

    /**
     * Conditions under which the transition falls back to a plain presentation.
     */
    data class SadPathTriggers(
        val input: Input,
        val headerLoadFailed: ICStorefrontTransitionUpdate.HeaderLoadFailed? = null,
        val refreshEnabled: Boolean? = null,
    )

    private fun StreamBuilder<Input, State>.sadPathTriggers() {
        /**
         * Three sources feed one decision: a single check at start, then one check per header
         * failure and one per change in the refresh flags. Each trigger carries only its own
         * field, so the other optional fields stay null.
         */
        val triggers = SadPathTriggers(input = input)
        onEvent(StartEventStream(triggers)) { initialTriggers ->
            processSadPathTriggers(initialTriggers)
        }

        onEvent(
            RxStream.fromObservable { state.headerFailedObservable }
        ) { headerLoadFailed ->
            processSadPathTriggers(SadPathTriggers(input = input, headerLoadFailed = headerLoadFailed))
        }

        onEvent(
            RxStream.fromObservable { refreshEnabledObservable() }
        ) { refreshEnabled ->
            processSadPathTriggers(SadPathTriggers(input = input, refreshEnabled = refreshEnabled))
        }
    }

    /**
     * Refresh counts as disabled only when explicitly false, so the null carried by start and
     * failure triggers never forces the fallback by itself. Example: an overlay is shown and then
     * HeaderLoadFailed arrives. cannotTransition is true and currentOverlay is set, so
     * DismissLoadingOverlay is emitted and the state becomes complete with no overlay.
     */
    private fun TransitionContext<Input, State>.processSadPathTriggers(triggers: SadPathTriggers): Transition.Result<State> {
        if (state.transitionLogicComplete) {
            return none()
        }
        val headerLoadFailed = triggers.headerLoadFailed != null
        // This uses the input captured in the trigger, while the tab check below reads the current
        // input.
        val missingParams = processParams(triggers.input.transitionArgs) == null
        val cannotTransition = headerLoadFailed || missingParams
        val refreshDisabled = triggers.refreshEnabled == false
        // A null selectedTab does not count as another tab.
        val otherTabSelected = input.selectedTab != null && input.selectedTab !is ICStorefrontTabContract
        return if (!refreshDisabled && !otherTabSelected && !cannotTransition) {
            none()
        } else {
            val action = if (state.currentOverlay == null) {
                ICMainTabScreenAction.DefaultSlideUpTransition
            } else {
                ICMainTabScreenAction.DismissLoadingOverlay
            }
            transition(
                state.copy(transitionLogicComplete = true, currentOverlay = null),
                ICStorefrontTransitionScreenActionEffect(this@ICStorefrontTransitionFormula, action)
            )
        }
    }

    /**
     * Emits only after all three sources have emitted once, then again on every change. For
     * example, dark mode turning on makes it emit false, which ends the transition through the
     * fallback path.
     */
    private fun refreshEnabledObservable(): Observable<Boolean> {
        return Observables.combineLatest(
            darkModeEventProducer.isAppInDarkModeEvents(),
            featureFlagUseCase.storefrontHeaderVisualRefreshVariantEnabled(),
            featureFlagUseCase.storefrontTransitionRefreshVariantEnabled()
        ) { isDarkMode, headerRefreshEnabled, transitionRefreshEnabled ->
            !isDarkMode && headerRefreshEnabled && transitionRefreshEnabled
        }
    }

    private fun StreamBuilder<Input, State>.happyPathTriggers() {
        val transitionInput = input
        onEvent(
            RxStream.fromObservable {
                // The overlay is computed at subscription from the input captured above. The
                // stream emits it at most once, or completes empty when params are missing.
                val overlay = processParams(transitionInput.transitionArgs)
                if (overlay != null) Observable.just(overlay) else Observable.empty()
            }
        ) { overlay ->
            if (state.transitionLogicComplete || state.currentOverlay != null) {
                none()
            } else {
                transition(
                    state.copy(currentOverlay = overlay),
                    ICStorefrontTransitionScreenActionEffect(this@ICStorefrontTransitionFormula, overlay)
                )
            }
        }
        onEvent(
            RxStream.fromObservable { state.headerReadyObservable.observeOn(appSchedulers.main) }
        ) { headerReady ->
            if (state.transitionLogicComplete || state.currentOverlay == null) {
                none()
            } else {
                // The header takes over the overlay's background color as it transforms.
                val dismissAction = ICMainTabScreenAction.TransformLoadingOverlayIntoHeader(
                    logoId = headerReady.logoId,
                    backgroundId = headerReady.backgroundId,
                    actionTextId = headerReady.actionTextId,
                    searchBarId = headerReady.searchBarId,
                    storefrontContentId = headerReady.contentId,
                    backgroundColor = state.currentOverlay!!.backgroundColor
                )
                // currentOverlay is left set here; the completed flag alone stops the other
                // handlers and drops the progress stream on the next evaluation. The action is
                // queued inside the transition's effect, the same way
                // ICStorefrontTransitionScreenActionEffect does it.
                transition(state.copy(transitionLogicComplete = true)) {
                    screenActions.queue.add(dismissAction)
                    screenActions.purgeQueue()
                }
            }
        }
    }
}
