/*
 * Holds a binding and an action on it, and runs the action on that binding when called.
 */
package com.instacart.client.orderahead.delegate

import androidx.viewbinding.ViewBinding

class ICConfigurableItemPriceCaloriesRowRenderModelDelegateBindRunnable(
  private val thisRun: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    thisRun(binding)
  }
}
