/*
 * Pairs a binding with a function so that the function can be run later on that binding without
 * arguments.
 */
package com.instacart.client.itemdetailsv4.ui.coupon

import androidx.viewbinding.ViewBinding

class CouponBindRunnable(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        thisRun(binding)
    }
}
