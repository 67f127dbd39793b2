/*
 * A Formula transition that takes an item price event and returns a new state made by copying the
 * current one with priceUpdate replaced; every other state field is carried over unchanged.
 */
package com.instacart.client.itemdetailsv4.ui.nutrition

import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.itemdetailsv4.ICItemDetailsV4Formula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

// Stores the updated coupon price in the item details state.
object ICCouponOutputTransition : Transition<ICItemDetailsV4Formula.Input, ICItemDetailsV4Formula.State, ICItemPrice> {
  override fun TransitionContext<ICItemDetailsV4Formula.Input, ICItemDetailsV4Formula.State>.toResult(event: ICItemPrice) = transition(state.copy(priceUpdate = event))
}
