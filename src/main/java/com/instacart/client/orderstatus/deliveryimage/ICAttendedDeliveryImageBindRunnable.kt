package com.instacart.client.orderstatus.deliveryimage

import androidx.viewbinding.ViewBinding

/**
 * Defers applying a block to a binding until invoked.
 */
class ICAttendedDeliveryImageBindRunnable(
  private val block: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    block(binding)
  }
}
