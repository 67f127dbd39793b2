/*
 * Wraps a callback and a binding so that a later no-argument call runs the callback on that
 * binding.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import androidx.viewbinding.ViewBinding

class ICTierBindAction(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    block(binding)
  }
}
