/*
 * Keeps at most one item's quantity picker open at a time. Opening a picker stores it in a shared
 * relay. Each item's hide stream fires whenever the relay holds another item's picker or none.
 * While a picker is open, the first touch-down outside it clears the relay, which then hides that
 * picker too.
 */
package com.instacart.client.items.quantity

import android.view.MotionEvent
import arrow.core.None
import arrow.core.Option
import arrow.core.partially1
import arrow.core.toOption
import com.instacart.client.core.ICActivityDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

class ICItemQuantityPickerManager internal constructor(
  private val closePickerOnTouchEvents: (ItemPicker) -> Observable<ICHideQuantityPickerAction>
) {

  internal data class ItemPicker(
    val itemId: String,
    val picker: ICQuantityPickerViewDelegate
  )

  /**
   * A behavior relay replays its latest value, so a controller that subscribes while another item
   * is open, or after a clear, hides at once.
   */
  private val currentPicker = BehaviorRelay.create<Option<ItemPicker>>()
  private val hidePickerActions: (itemId: String) -> Observable<ICHideQuantityPickerAction> = run {
    /**
     * Published with refCount so all controllers share one touch watch, which stays alive while
     * any hide stream is subscribed.
     */
    currentPicker
      .switchMap { option -> option.fold({ Observable.empty<ICHideQuantityPickerAction>() }, closePickerOnTouchEvents) }
      .doOnNext { currentPicker.accept(None) }
      .flatMap { Observable.empty<ICHideQuantityPickerAction>() }
      .publish()
      .refCount()
      .let { publish ->
        val result: (itemId: String) -> Observable<ICHideQuantityPickerAction> = { itemId ->
          Observable.merge(
            publish,
            currentPicker.filter { it.orNull()?.itemId != itemId }.map { ICHideQuantityPickerAction }
          )
        }
        result
      }
  }

  fun findController(itemId: String): ICItemQuantityPickerController {
    return ICItemQuantityPickerController(
      hideQuantityPickerStream = hidePickerActions(itemId),
      openQuantityPicker = { picker ->
        currentPicker.accept(ItemPicker(itemId, picker).toOption())
      },
      onFocusLost = {
        if (openPickerItemId() == itemId) {
          currentPicker.accept(None)
        }
      }
    )
  }

  fun openPickerItemId(): String? {
    return currentPicker.value?.orNull()?.itemId
  }

  companion object {
    operator fun invoke(delegate: ICActivityDelegate): ICItemQuantityPickerManager {
      return ICItemQuantityPickerManager(::closePickerOnTouchEvents.partially1(delegate))
    }

    internal fun closePickerOnTouchEvents(
      activityDelegate: ICActivityDelegate,
      picker: ItemPicker
    ): Observable<ICHideQuantityPickerAction> {
      // take(1) ends the watch after one outside touch-down, and the next open starts a new one.
      return activityDelegate.activityTouchEvents
        .filter { it.action == MotionEvent.ACTION_DOWN && !picker.picker.touchChecker(it) }
        .take(1)
        .map { ICHideQuantityPickerAction }
    }
  }
}
