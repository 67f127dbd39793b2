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
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Holds one relay per user event on the order rating screen; reducers is only carried here, so
 * callers can take the events and their reducers from one object.
 */
class ICOrderRatingStateEvents(
    val reducers: ICOrderRatingReducers
) {
    /**
     * Each relay is a BehaviorRelay, so a new subscriber first gets the latest value, and an event
     * sent before anyone subscribes is replayed rather than lost. Relays never emit errors or
     * complete, and RxJava 3 rejects null values.
     */
    val onPrepareToSendReplacementRatingsRequest = BehaviorRelay.create<ICSendRequestData>()
    val onRateOptionTap = BehaviorRelay.create<ICRatingOptionData>()
    val onPillTap = BehaviorRelay.create<ICPillData>()
    val onThumbsDownTap = BehaviorRelay.create<ICComputedModule<ICReplacementRatingItemData>>()
    val onThumbsUpTap = BehaviorRelay.create<ICComputedModule<ICReplacementRatingItemData>>()
    val onBack = BehaviorRelay.create<String>()
    val onUp = BehaviorRelay.create<Any>()
    val onShowComments = BehaviorRelay.create<ICShowComments>()
    val onCommentsSave = BehaviorRelay.create<ICSaveComments>()
    val onCommentsChanged = BehaviorRelay.create<ICCommentsChanged>()
    val onDismissComments = BehaviorRelay.create<String>()
    val onCloseCommentsScreen = BehaviorRelay.create<String>()
    val onAction = BehaviorRelay.create<ICComputedAction>()
    val onNavigateToConfirmation = BehaviorRelay.create<ICNavigateToConfirmation>()
    val onNavigateToOrderIssues = BehaviorRelay.create<ICNavigateToOrderIssues>()
    val onStepperBack = BehaviorRelay.create<Any>()
    val onStepperNext = BehaviorRelay.create<Any>()
    val onMoveToNextStep = BehaviorRelay.create<Any>()
    val onDone = BehaviorRelay.create<Any>()
    val onRequestClose = BehaviorRelay.create<Any>()

    /**
     * Same name as the onAction relay; Kotlin keeps functions and properties apart, so this pushes
     * into the relay.
     */
    fun onAction(action: ICComputedAction) {
        onAction.accept(action)
    }

    fun onShowComments(showComments: ICShowComments) {
        onShowComments.accept(showComments)
    }
}
