/*
 * Defers a binding action: invoking it runs the stored action on the stored binding.
 */
package com.instacart.client.orderahead.delegate

import androidx.viewbinding.ViewBinding

class ICConfigurableItemPriceCaloriesRowIdsRenderModelDelegateBindRunnable(
  private val thisRun: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    thisRun(binding)
  }
}
