/*
 * Tracks the cart quantity of one item for one retailer and outputs it paired with that retailer
 * and item id. State starts at ICItemQuantity.EMPTY. Evaluate subscribes to the cart use case's
 * quantity stream for the item id and moves each emission into state, which becomes the next
 * output.
 */
package com.instacart.client.checkout.v3.heavydelivery.items

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.items.ICItemQuantity
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream

class ICQuantityFormula(
    val itemCartUseCase: ICItemCartUseCase
) : Formula<ICQuantityFormula.Input, ICQuantityFormula.State, Pair<Pair<String, ICLegacyItemId>, ICItemQuantity>>() {

  data class Input(
      val retailerToItemId: Pair<String, ICLegacyItemId>
  )

  data class State(
      val quantity: Pair<Pair<String, ICLegacyItemId>, ICItemQuantity>
  )

  override fun initialState(input: Input) = State(
      quantity = input.retailerToItemId to ICItemQuantity.EMPTY
  )

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Pair<Pair<String, ICLegacyItemId>, ICItemQuantity>> {
    return Evaluation(
        output = state.quantity,
        updates = context.updates {
          // Only the item id goes to the use case; the retailer string is just copied into each
          // emitted pair.
          events(RxStream.fromObservable { itemCartUseCase.itemQuantityState(input.retailerToItemId.second).map { qty -> input.retailerToItemId to qty } }) { qty ->
            transition(State(qty))
          }
        }
    )
  }

  /**
   * Keying by the whole pair keeps a separate instance and state for each retailer and item
   * combination.
   */
  override fun key(input: Input) = input.retailerToItemId
}
