/*
 * Registers the pickup formula's two event streams. The first sends the retailer query result into
 * ICPickupV4RetailersLoadedTransition, gated on the view layout's load state. The second starts
 * once and triggers ICPickupV4SelectorViewTrackingTransition.
 */
package com.instacart.client.pickupv4

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import com.instacart.formula.delegates.UCEFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

internal class ICPickupV4FormulaUpdates(
    private val viewLayout: UCEFormula.Output<PickupViewLayoutQuery.PickupChooser, ICRetryableException>,
    private val retailersQueryOutputEvent: UCE<ICPickupV4RetailersQueryFormula.Output, ICRetryableException>,
    private val formula: ICPickupV4Formula
) : (StreamBuilder<ICPickupV4Formula.Input, ICPickupV4Formula.State>) -> Unit {
  /**
   * Any layout state other than unit loading, content or error hits the else branch and throws
   * IllegalStateException.
   */
  override fun invoke(updates: StreamBuilder<ICPickupV4Formula.Input, ICPickupV4Formula.State>) {
    // Retailer results only count once the view layout has loaded.
    val retailersEvent: UCE<ICPickupV4RetailersQueryFormula.Output, ICRetryableException> =
      when (val type = viewLayout.event.asLceType()) {
        is Type.Loading.UnitType -> type
        is Type.Content -> retailersQueryOutputEvent
        is Type.Error -> type
        else -> throw IllegalStateException("this should not happen: $type")
      }

    // contentOrNull gives null unless the chosen event is content, and the loaded transition
    // treats null as no change; so layout errors or loading also hide retailer results.
    updates.onEvent(StartEventStream(retailersEvent.contentOrNull()), ICPickupV4RetailersLoadedTransition(formula))
    // Keyed on Unit, a value that never changes, so this stream sends its event once.
    updates.onEvent(StartEventStream(Unit), ICPickupV4SelectorViewTrackingTransition(formula))
  }
}
