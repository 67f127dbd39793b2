/*
 * Collects the order rating screen's user and navigation events in relays and turns them, together
 * with four external streams, into one stream of state-transition functions. Callers push values
 * into the public relays directly or through the two forwarding methods. reduce wraps each emitted
 * value with the shared reducers object, giving a function from the current ICOrderRatingState to
 * a Next with the new state and optional effect. The consumer of reduce applies these functions in
 * arrival order.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.rate.order.reduce.ICCommentsChanged
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.client.rate.order.reduce.ICNavigateToConfirmation
import com.instacart.client.rate.order.reduce.ICNavigateToOrderIssues
import com.instacart.client.rate.order.reduce.ICPillData
import com.instacart.client.rate.order.reduce.ICRatingOptionData
import com.instacart.client.rate.order.reduce.ICSaveComments
import com.instacart.client.rate.order.reduce.ICShowComments
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.rate.order.reduce.ICSaveRatingEvent
import com.instacart.formula.Next
import com.instacart.formula.delegates.UCTFormula
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * reducers is passed unchanged into every reducer built in reduce, so all transitions share this
 * one instance.
 */
class ICOrderRatingStateEvents(
    val reducers: ICOrderRatingReducers
) {
    /**
     * As a BehaviorRelay, each of these relays keeps its latest value and replays it to any new
     * subscriber. A subscription to reduce that starts after an event still receives that event,
     * and a second subscription receives it again.
     */
    val onPrepareToSendReplacementRatingsRequest = BehaviorRelay.create<ICSendRequestData>()
    val onRateOptionTap = BehaviorRelay.create<ICRatingOptionData>()
    val onPillTap = BehaviorRelay.create<ICPillData>()
    val onThumbsDownTap = BehaviorRelay.create<ICComputedModule<ICReplacementRatingItemData>>()
    val onThumbsUpTap = BehaviorRelay.create<ICComputedModule<ICReplacementRatingItemData>>()
    /**
     * reduce drops this String payload and only builds BackReducer(reducers).
     * onCloseCommentsScreen also drops its payload, while onDismissComments passes its payload on.
     */
    val onBack = BehaviorRelay.create<String>()
    /**
     * Relays typed Any act as plain triggers because reduce ignores their value, so any object,
     * such as Unit, can be sent.
     */
    val onUp = BehaviorRelay.create<Any>()
    val onShowComments = BehaviorRelay.create<ICShowComments>()
    val onCommentsSave = BehaviorRelay.create<ICSaveComments>()
    val onCommentsChanged = BehaviorRelay.create<ICCommentsChanged>()
    val onDismissComments = BehaviorRelay.create<String>()
    val onCloseCommentsScreen = BehaviorRelay.create<String>()
    /**
     * This relay shares its name with the onAction method: Kotlin resolves the bare name to this
     * property and a call with an argument to the method.
     */
    val onAction = BehaviorRelay.create<ICComputedAction>()
    val onNavigateToConfirmation = BehaviorRelay.create<ICNavigateToConfirmation>()
    val onNavigateToOrderIssues = BehaviorRelay.create<ICNavigateToOrderIssues>()
    val onStepperBack = BehaviorRelay.create<Any>()
    val onStepperNext = BehaviorRelay.create<Any>()
    val onMoveToNextStep = BehaviorRelay.create<Any>()
    val onDone = BehaviorRelay.create<Any>()
    val onRequestClose = BehaviorRelay.create<Any>()

    /**
     * Forwards to the onAction relay, which reduce maps to ActionOptionalEffectReducer(reducers,
     * action).
     */
    fun onAction(action: ICComputedAction) {
        onAction.accept(action)
    }

    /**
     * Forwards to the onShowComments relay, for callers that need a function reference instead of
     * a relay.
     */
    fun onShowComments(showComments: ICShowComments) {
        onShowComments.accept(showComments)
    }

    /**
     * Merges every event relay and the given streams into one stream of reducers.
     */
    internal fun reduce(
        onContainerLoadEvent: Observable<ICContainerEvent<ICLoggedInAppConfiguration>>,
        onSendStepCompletionEvent: Observable<UCT<Unit>>,
        onSaveRatingEvent: Observable<ICSaveRatingEvent>,
        onAppConfigurationEvent: Observable<UCTFormula.Output<ICLoggedInAppConfiguration>>
    ): Observable<(ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect>> {
        // mergeArray subscribes to all 24 sources at once and emits their mapped reducers
        // interleaved in arrival order. Sources are never combined, so each reducer holds only its
        // own event and reads other data from the state it is later given. An error from any of
        // the four external streams ends the merged stream. For example, onBack receiving "x"
        // yields BackReducer(reducers), and "x" is discarded.
        return Observable.mergeArray(
            onContainerLoadEvent.map { ICOrderRatingReducersOnContainerLoadEventReduce(it, reducers) },
            onSendStepCompletionEvent.map { OnSendStepCompletionEventReducer(it, reducers) },
            onSaveRatingEvent.map { OnSaveRatingEventReducer(it, reducers) },
            onAppConfigurationEvent.map { AppConfigurationEventReducer(reducers, it) },
            onPrepareToSendReplacementRatingsRequest.map { ICOrderRatingReducersOnPrepareToSendReplacementRatingsRequestReduce(it, reducers) },
            onRateOptionTap.map { OnRateOptionTapReducer(it, reducers) },
            onPillTap.map { ICOrderRatingReducersOnPillTapReduce(it, reducers) },
            onThumbsDownTap.map { ICOrderRatingOnThumbsDownTap(it, reducers) },
            onThumbsUpTap.map { ICOrderRatingOnThumbsUpTap(it, reducers) },
            onBack.map { BackReducer(reducers) },
            onUp.map { ICOrderRatingOnUp(reducers) },
            onShowComments.map { OnShowCommentsReducer(reducers, it) },
            onCommentsSave.map { CommentsSaveReducer(reducers, it) },
            onCommentsChanged.map { CommentsChangedReducer(it, reducers) },
            onDismissComments.map { reducers.onDismissComments(it) },
            onCloseCommentsScreen.map { CloseCommentsScreenReducer(reducers) },
            onAction.map { ActionOptionalEffectReducer(reducers, it) },
            onNavigateToConfirmation.map { ICOrderRatingReducersOnNavigateToConfirmationOnlyEffect(reducers, it) },
            onNavigateToOrderIssues.map { ICOrderRatingReducersOnNavigateToOrderIssuesOnlyEffect(reducers, it) },
            onStepperBack.map { OnStepperBackReducer(reducers) },
            onStepperNext.map { ICOrderRatingOnStepperNext(reducers) },
            onMoveToNextStep.map { ICOrderRatingReducersOnMoveToNextStepReduce(reducers) },
            onDone.map { ICOrderRatingReducersOnDoneOnlyEffect(reducers) },
            onRequestClose.map { OnRequestCloseReducer(reducers) },
        )
    }
}
