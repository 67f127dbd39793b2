/*
 * Handles a quick-add selection in a flash sale row. The effect asks the change-retailer output to
 * switch to the item's retailer without a splash. Only a successful switch runs the row input's
 * quick-add alternative action with the same delegate.
 */
package com.instacart.client.collectionhub

import com.instacart.client.flashsale.ICFlashSaleRowFormula
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class FlashSaleRowQuickAddTransition(
  private val changeRetailerOutput: ICChangeRetailerFormula.Output,
  private val input: ICFlashSaleRowFormula.Input
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICQuickAddDelegate> {
  /**
   * The qualifier picks the constructor's row input rather than the context's hub input.
   */
  override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(delegate: ICQuickAddDelegate): Transition.Result<ICCollectionHubFormula.State> =
    transition { handleDelegateSelected(delegate, changeRetailerOutput, this@FlashSaleRowQuickAddTransition.input) }

  companion object {
    fun handleDelegateSelected(
      delegate: ICQuickAddDelegate,
      changeRetailerOutput: ICChangeRetailerFormula.Output,
      input: ICFlashSaleRowFormula.Input
    ) {
      changeRetailerOutput.onChangeRetailerEvent(
        ICChangeRetailerFormula.ChangeRetailerEvent(
          retailerId = delegate.item.retailerId,
          showSplash = false,
          successCallback = QuickAddAlternativeAction(input, delegate)
        )
      )
    }
  }
}
