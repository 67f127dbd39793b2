/*
 * Calls input.onContentLoaded with a loaded item-collection element as a side effect, leaving
 * formula state unchanged, or does nothing when no element is present.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.page.analytics.ICElement
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICItemListFormulaContentEventTransition(
    private val contentOrNull: ICElement<ICItemCardLayoutFormula.ItemCollectionData>?
) : Transition<ICItemListFormula.Input, ICItemListFormula.State, ICElement<ICItemCardLayoutFormula.ItemCollectionData>?> {
  override fun TransitionContext<ICItemListFormula.Input, ICItemListFormula.State>.toResult(
      event: ICElement<ICItemCardLayoutFormula.ItemCollectionData>?
  ): Transition.Result<ICItemListFormula.State> {
    // The incoming event is ignored; only the element captured at construction decides the
    // outcome.
    return contentOrNull?.let { element ->
      transition { input.onContentLoaded(element) }
    } ?: none()
  }
}
