/*
 * Holds coupon row state; every field has a default, so an empty model shows blank labels, an
 * enabled button and a no-op listener.
 */
package com.instacart.client.itemdetailsv4.ui.coupon

import com.instacart.formula.Listener

data class ICItemCouponRenderModel(
    val applied: Boolean = false,
    val label: String = "",
    val subLabel: String = "",
    val loading: Boolean = false,
    val onApplyCouponSelected: Listener<Unit> = Listener { }
)
