package com.instacart.client.checkout.v3.review

import com.instacart.client.items.quantity.ICHideQuantityPickerAction
import com.instacart.client.items.quantity.ICItemQuantityPickerManager
import com.instacart.client.items.quantity.ICQuantityPickerState
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

class ICCheckoutItemFormula(val quantityPickerManager: ICItemQuantityPickerManager) {

  /**
   * The row's state starts from the input's quantity with the picker closed; picker, undo and
   * hide events each apply their transform below, and every state becomes the row's view model.
   */
  fun render(input: ICCheckoutItemRenderModel): Observable<ICCheckoutItemView.RenderModel> {
    val controller = quantityPickerManager.findController(input.id)
    val quantityChanges = PublishRelay.create<ICQuantityPickerUpdate>()
    val undoClicks = PublishRelay.create<Unit>()
    val openPicker = PublishRelay.create<ICQuantityPickerViewDelegate>()
    val transforms = Observable.merge(
      controller.hideQuantityPickerStream.map { onPickerHidden(it) },
      openPicker.doOnNext { controller.openQuantityPicker(it) }.map { onPickerDisplayed(it) },
      undoClicks.map { onUndoClick(input, it) },
      quantityChanges.map { onPickerChange(input, it) }
    )
    return transforms
      .scan(State(input.quantityPicker, showQuantityPicker = false, isUndoButtonVisible = false), ApplyStateTransform)
      .map(RenderModelMapper(quantityChanges, controller, undoClicks, input, this, openPicker))
  }

  // Each event is mapped to a transform that is applied to the current state.

  fun onPickerHidden(action: ICHideQuantityPickerAction): (State) -> State = { state ->
    state.copy(
      showQuantityPicker = false
    )
  }

  /**
   * Opening the picker is ignored while undo is shown, so the picker and the undo button are never
   * both requested by this transform.
   */
  fun onPickerDisplayed(delegate: ICQuantityPickerViewDelegate): (State) -> State = { state ->
    state.copy(showQuantityPicker = !state.isUndoButtonVisible)
  }

  /**
   * The picker's quantity is reset to one increment of its quantity type, not to the value before
   * removal, and the callback fires before the new state is applied.
   */
  fun onUndoClick(input: ICCheckoutItemRenderModel, unit: Unit): (State) -> State = { state ->
    // Undo restores the input's picker state with a single increment
    val newQuantity = input.quantityPicker.copy(
      quantity = input.quantityPicker.quantityType.attributes().increment
    )
    input.functions.onQuantityChange?.invoke(newQuantity.selectedItemQuantity)
    state.copy(quantity = newQuantity, isUndoButtonVisible = false)
  }

  /**
   * The event's picker state replaces the current quantity wholesale; only the picker visibility
   * carries over, and it is forced off when undo appears.
   */
  fun onPickerChange(input: ICCheckoutItemRenderModel, event: ICQuantityPickerUpdate): (State) -> State = { state ->
    val quantity = event.update
    input.functions.onQuantityChange?.invoke(quantity.selectedItemQuantity)
    // Undo is offered once the quantity drops to zero or below
    val isUndoVisible = quantity.quantity <= BigDecimal.ZERO
    State(
      quantity = quantity,
      isUndoButtonVisible = isUndoVisible,
      showQuantityPicker = isUndoVisible.not() && state.showQuantityPicker
    )
  }

  /**
   * Transforms assume showQuantityPicker and isUndoButtonVisible are not both true.
   */
  data class State(
    val quantity: ICQuantityPickerState,
    val showQuantityPicker: Boolean,
    val isUndoButtonVisible: Boolean,
  )
}
