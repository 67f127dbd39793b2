/*
 * Keeps a function together with a binding; calling invoke runs that function on the stored
 * binding.
 */
package com.instacart.client.orderhistory.order

import androidx.viewbinding.ViewBinding

internal class ICOrderHistoryOrderLoadingDelegateBindAction<VB : ViewBinding>(
  private val thisRun: (VB) -> Unit,
  private val binding: VB,
) : Function0<Unit> {
    override fun invoke() {
      thisRun(binding)
    }
}
