/*
 * Holds a function and a view binding; invoking this object applies the function to that binding.
 */
package com.instacart.client.orderhistory.order

import androidx.viewbinding.ViewBinding

internal class ICOrderHistoryOrderDelegateBindAction<VB : ViewBinding>(
  private val thisRun: (VB) -> Unit,
  private val binding: VB,
) : Function0<Unit> {
    override fun invoke() {
      thisRun(binding)
    }
}
