/*
 * Wraps a binding action and its view binding in a no-argument callback.
 */
package com.instacart.client.orderstatus.loading

import androidx.viewbinding.ViewBinding

private class LoadingDelegateBindAction(
    val action: (ViewBinding) -> Unit,
    val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    action.invoke(binding)
  }
}
