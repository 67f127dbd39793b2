/*
 * Holds a view binding and a block, and applies the block to that binding when invoked.
 */
package com.instacart.client.orderstatus.deliverydetails.instructions

import androidx.viewbinding.ViewBinding

class ICDeliveryInstructionsBindRunnable(
  private val block: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    block(binding)
  }
}
