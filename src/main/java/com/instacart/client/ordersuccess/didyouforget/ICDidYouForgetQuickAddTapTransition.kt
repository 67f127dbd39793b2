/*
 * Decides what a quick-add tap does for one item. It builds the starting quantity from the item's
 * attributes, then either goes straight to the quick-add transition or first to a
 * confirmation-dialog transition, depending on the item's alcohol action data.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.core.quantity.quantityType
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import java.math.BigDecimal
import kotlin.Unit

internal class ICDidYouForgetQuickAddTapTransition(
  private val formula: ICDidYouForgetFormula,
  private val item: ICV3Item
) : Transition<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State, Unit> {
  override fun TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>.toResult(
    event: Unit
  ): Transition.Result<ICDidYouForgetFormula.State> {
    val data = item.unattendedDeliveryAlcoholAction.data
    // Only ICOpenDialogConfirmData counts as a dialog. Any other data type gives null and takes
    // the direct add path.
    val dialogData = if (data is ICOpenDialogConfirmData) data else null

    // If qtyAttributes is missing, the quantity starts at zero in the item's own measure, for
    // example 0 with the measure for a per-unit item.
    val initialQty = item.qtyAttributes?.initial ?: BigDecimal.ZERO
    val quantityType = item.quantityType()
    val itemQuantity = ICItemQuantity(initialQty, quantityType.quantityMeasure())

    // A confirm dialog, when present, is shown before the item is added.
    return if (dialogData == null) {
      // Only the direct path records itemId in the state. The dialog path leaves the state
      // unchanged.
      transition(
        state.copy(itemId = item.id),
        ICDidYouForgetQuickAddTransition(
          formula = formula,
          item = item,
          originItemQuantity = itemQuantity
        )
      )
    } else {
      transition(
        ICDidYouForgetQuickAddWithDialogTransition(
          formula = formula,
          data = dialogData,
          item = item,
          originItemQuantity = itemQuantity
        )
      )
    }
  }
}
