/*
 * Turns each checkout row state into the row's view model, routing picker, undo and open-picker
 * callbacks to relays that the formula merges back into its state stream. Picker and undo models
 * exist only while their state flags are set.
 */
package com.instacart.client.checkout.v3.review

import com.instacart.client.autosuggest.impl.printMinimumDecimals
import com.instacart.client.core.func.into
import com.instacart.client.items.ICItemsCardUtils
import com.instacart.client.items.quantity.ICItemQuantityPickerController
import com.instacart.client.items.quantity.ICQuantityPickerFactory
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.functions.Function

internal class RenderModelMapper(
  private val quantityChangeRelay: PublishRelay<ICQuantityPickerUpdate>,
  private val controller: ICItemQuantityPickerController,
  private val undoClickRelay: PublishRelay<Unit>,
  private val model: ICCheckoutItemRenderModel,
  private val formula: ICCheckoutItemFormula,
  private val openQuantityPickerRelay: PublishRelay<ICQuantityPickerViewDelegate>
) : Function<ICCheckoutItemFormula.State, ICCheckoutItemView.RenderModel> {

  override fun apply(state: ICCheckoutItemFormula.State): ICCheckoutItemView.RenderModel {
    val quantityState = state.quantity
    val quantity = quantityState.quantity
    // A null picker model keeps the picker hidden, and picker changes go to the relay that feeds
    // onPickerChange.
    val quantityPicker = if (state.showQuantityPicker) {
      ICQuantityPickerFactory.create(
        quantityPicker = quantityState,
        onQuantityPickerChange = quantityChangeRelay::accept,
        onFocusLost = controller.onFocusLost
      )
    } else {
      null
    }
    val undoRenderModel = if (state.isUndoButtonVisible) {
      // Its selection callback feeds the undo relay, which the formula maps to onUndoClick.
      ICUndoRenderModel(onSelected = Unit.into(undoClickRelay::accept))
    } else {
      null
    }
    val unitDescription = quantityState.quantityType.attributes().localizedUnitString
    val quantityText = quantity.printMinimumDecimals()
      .let {
        // A blank unit string leaves the bare number. Otherwise the unit is appended with no space
        // between.
        if (unitDescription.isBlank()) {
          it
        } else {
          "$it$unitDescription"
        }
      }

    val item = model.item
    val size = ICItemsCardUtils.createSizeLabel(item, quantityState)
    val ebt = item.ebtAttributes?.text
    // Null or blank parts are dropped. If the EBT text is missing, only the size remains, and if
    // both are missing the subtitle is empty.
    val description = listOf(size, ebt)
      .filter { !it.isNullOrBlank() }
      .joinToString(", ")

    return ICCheckoutItemView.RenderModel(
      renderModel = model,
      subtitle = description,
      quantity = quantityText,
      quantityPickerRenderModel = quantityPicker,
      onOpenQuantityPickerSelected = openQuantityPickerRelay::accept,
      undoRenderModel = undoRenderModel
    )
  }
}
