/*
 * Registers one event stream that starts with the collection's loaded content and hands it to
 * ICItemListFormulaContentEventTransition.
 */
package com.instacart.client.storefront.collections

import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder

internal class ICItemListFormulaEvaluateUpdates(
    private val collectionData: ICItemListFormula.CollectionData?
) : (StreamBuilder<ICItemListFormula.Input, ICItemListFormula.State>) -> Unit {
  override fun invoke(updates: StreamBuilder<ICItemListFormula.Input, ICItemListFormula.State>) {
    // Null if collectionData or its event is null, or if contentOrNull() returns null; the same
    // value feeds both the stream and the transition.
    val itemCollection = collectionData?.event?.contentOrNull()

    updates.onEvent(
        StartEventStream(itemCollection),
        ICItemListFormulaContentEventTransition(itemCollection)
    )
  }
}
