/*
 * Handles an item selected in a flash sale row. The transition runs an effect that asks the
 * change-retailer output to switch to the item's retailer. The item is shown through the row input
 * only after that switch succeeds. The handling lives in a companion function that needs no
 * transition context.
 */
package com.instacart.client.collectionhub

import com.instacart.client.flashsale.ICFlashSaleRowFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class FlashSaleRowItemTransition(
  private val changeRetailerOutput: ICChangeRetailerFormula.Output,
  private val input: ICFlashSaleRowFormula.Input
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICItemV4Selected> {
  /**
   * The qualified input is the flash sale row input given to the constructor, not the hub input
   * that the transition context exposes.
   */
  override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(itemSelected: ICItemV4Selected): Transition.Result<ICCollectionHubFormula.State> =
    transition { handleItemSelected(itemSelected, changeRetailerOutput, this@FlashSaleRowItemTransition.input) }

  companion object {
    fun handleItemSelected(
      itemSelected: ICItemV4Selected,
      changeRetailerOutput: ICChangeRetailerFormula.Output,
      input: ICFlashSaleRowFormula.Input
    ) {
      // Switches to the item's retailer without a splash; the item is shown only from onSuccess,
      // so a failed switch never opens it.
      changeRetailerOutput.onChangeRetailerEvent(
        ICChangeRetailerFormula.ChangeRetailerEvent(
          retailerId = itemSelected.item.retailerId,
          showSplash = false,
          successCallback = FlashSaleRowShowItemAction(input, itemSelected)
        )
      )
    }
  }
}
