/*
 * Registers the item formula's four stream subscriptions: picker hide events, live price updates,
 * badge item quantities and picker permission. Each Transition copies the current ICItemState with
 * new field values. The price stream has a constant Unit key, so later state changes do not
 * restart it. Its observable reads state once, at subscription.
 */
package com.instacart.client.browse.items

import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.items.ICItemState
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.instacart.client.items.quantity.ICItemQuantityPickerController
import com.instacart.formula.StreamBuilder
import com.instacart.formula.Transition
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUC
import io.reactivex.rxjava3.core.Observable

internal class ICItemFormulaUpdatesLambda(
    val pickerController: ICItemQuantityPickerController,
    val formula: ICItemFormula
) : Function1<StreamBuilder<ICItemState, ICItemState>, Unit> {

  override fun invoke(updates: StreamBuilder<ICItemState, ICItemState>) {
    // Delivers any pending quantity change once the quantity picker is hidden.
    updates.onEvent(RxStream.fromObservable { pickerController.hideQuantityPickerStream }, Transition { action ->
      val itemQuantityChanged = state.pendingItemQuantityChangedEvent
      // A change held while the picker was open is forwarded only now; if none is pending, nothing
      // is emitted.
      if (itemQuantityChanged != null) {
        formula.onItemQuantityChanged.invoke(itemQuantityChanged)
      }

      // Both pending fields are cleared on every hide event, so an already delivered change cannot
      // be sent again on a later hide.
      transition(state.copy(
          pendingItemQuantityChangedEvent = null,
          pendingQuantityPickerUpdate = null
      ))
    })

    updates.events(object : RxStream<UCT<ICItemPrice>> {
      override fun key(): Any = Unit

      override fun observable(): Observable<UCT<ICItemPrice>> {
        val manager = formula.latestPriceUseCase.zza as ICItemPriceUpdateManager
        val state = updates.state
        // Attributes without content count as unavailable, which turns the price stream into an
        // empty one.
        val isAvailable = state.attributes.contentOrNull()?.isAvailable ?: false
        val itemPrice = state.price
        val shouldReceiveUpdates = isAvailable && itemPrice != null && manager.canHavePriceUpdates(itemPrice)

        return if (!shouldReceiveUpdates) {
          Observable.empty()
        } else {
          // Each raw event for this item id goes through transformLatestPrice. In the transition,
          // a result without content keeps the previous price.
          manager.getLastEventStream(state.id).map { manager.transformLatestPrice(it) }
        }
      }
    }, Transition { latestPriceLce ->
      transition(state.copy(
          price = latestPriceLce.contentOrNull() ?: state.price,
          latestLoadPrice = latestPriceLce.asUC() ?: Type.Loading.UnitType
      ))
    })

    updates.events(
        RxStream.fromObservable { formula.badgeUseCase.getItemQuantityStream(updates.state.legacyId) },
        Transition { itemQuantity ->
          val quantityPicker = state.quantityPicker.updateItemQuantity(itemQuantity)
          transition(state.copy(
              quantityPicker = quantityPicker
          ))
        }
    )

    // The attributes are read at subscription time and passed on even when they are null.
    updates.onEvent(RxStream.fromObservable { formula.badgeUseCase.isPickerAllowed(updates.state.attributes.contentOrNull()) }, Transition { isAllowed ->
      transition(state.copy(
          isQuantityPickerAllowed = isAllowed
      ))
    })
  }
}
