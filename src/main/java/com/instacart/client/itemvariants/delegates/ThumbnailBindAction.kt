/*
 * Captures an action together with its ViewBinding, so invoking it later runs that action on the
 * binding.
 */
package com.instacart.client.itemvariants.delegates

import androidx.viewbinding.ViewBinding

internal class ThumbnailBindAction(
    private val action: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    runBinding()
  }

  private fun runBinding() {
    action.invoke(binding)
  }
}
