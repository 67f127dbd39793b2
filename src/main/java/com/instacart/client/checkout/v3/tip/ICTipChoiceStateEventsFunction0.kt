/*
 * Maps one input to a result by a behaviour picked at construction: each constructor stores its
 * argument as target together with a class id, and apply casts both target and input to the types
 * that id expects, so an input of the wrong type throws ClassCastException.
 */
package com.instacart.client.checkout.v3.tip

import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilityControllerFunction1
import com.instacart.client.imageupload.ICImageUploadState
import com.instacart.client.itemdetail.container.ICOrderStatusAddToOrderDataQty
import com.instacart.client.itemdetail.container.ICOrderStatusAddToOrderUseCase
import com.instacart.client.itemdetail.container.ICOrderStatusAddToOrderUseCaseFunction0
import com.instacart.client.referral.contact.ICRawContactsUploader
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import org.json.JSONArray

/**
 * Shared mapping function; [classId] selects which behaviour applies to [target].
 */
class ICTipChoiceStateEventsFunction0 private constructor(
  val classId: Int,
  val target: Any,
) : Function<Any, Any> {

  constructor(reducers: ICTipChoiceReducers) : this(0, reducers)

  constructor(controller: ICAccessibilityController) : this(1, controller)

  constructor(useCase: ICOrderStatusAddToOrderUseCase) : this(2, useCase)

  /**
   * The uploader gets id 4, which no branch of apply names, so it is handled by the else branch.
   */
  constructor(uploader: ICRawContactsUploader) : this(4, uploader)

  constructor(key: String) : this(3, key)

  override fun apply(o: Any): Any {
    return when (classId) {
      0 -> (target as ICTipChoiceReducers).onInitialLoad(o)
      1 -> {
        val controller = target as ICAccessibilityController
        val event = o as ICAccessibilityController.Event
        // Only focus events produce output; any other event maps to an empty stream, so a
        // switchMap caller drops its previous inner stream and emits nothing new.
        if (event !is ICAccessibilityController.Event.Focus) {
          Observable.empty<Any>()
        } else {
          // The relay starts out holding true, so switchMap runs the function once as soon as the
          // result is subscribed.
          val relay = BehaviorRelay.createDefault(true)
          relay.switchMap(ICAccessibilityControllerFunction1(controller, event, event, relay))
        }
      }
      2 -> {
        val useCase = target as ICOrderStatusAddToOrderUseCase
        val qty = o as ICOrderStatusAddToOrderDataQty
        // Builds a node for the item's legacy id, calls sendAndFollow with the quantity, maps each
        // result to its response and runs a side effect built from the use case and quantity
        // before passing the response on.
        useCase.nodeProvider.createNode(qty.legacyItemId, null, null, null)
          .sendAndFollow(qty)
          .map { it.response }
          .doOnNext(ICOrderStatusAddToOrderUseCaseFunction0(useCase, qty))
      }
      3 -> Pair(target as String, (o as ICImageUploadState.PickingOptionsShown).imagePickId)
      else -> (target as ICRawContactsUploader).referralRepository.uploadContacts(o as JSONArray)
    }
  }
}
