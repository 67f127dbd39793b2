/*
 * Builds quick-add tap handlers from a formula snapshot. For each item it returns a callback
 * registered on the snapshot's context, which runs ICDidYouForgetQuickAddTapTransition for that
 * item.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Snapshot
import kotlin.Unit

internal class ICDidYouForgetQuickAddTapCallback(
  private val snapshot: Snapshot<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>,
  private val formula: ICDidYouForgetFormula
) : (ICV3Item) -> () -> Unit {

  override fun invoke(item: ICV3Item): () -> Unit {
    // This is null when the state has no item list, and -1 when the item is not in it. It only
    // feeds the callback's label, next to the item id.
    val position = snapshot.state.items?.indexOf(item)
    return snapshot.context.callback(
      "quick add tap for ${item.id} $position",
      ICDidYouForgetQuickAddTapTransition(
        formula = formula,
        item = item
      )
    )
  }
}
