/*
 * Turns a function over a view binding into a no-argument callback tied to one binding.
 */
package com.instacart.client.orderahead.delegate

import androidx.viewbinding.ViewBinding

internal class ICConfigurableItemHeaderRenderModelDelegateBindRun(
  private val thisRun: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    thisRun(binding)
  }
}
