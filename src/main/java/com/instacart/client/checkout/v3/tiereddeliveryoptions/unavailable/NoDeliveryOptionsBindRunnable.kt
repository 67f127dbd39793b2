/*
 * Pairs a callback with its binding so it can run later with no arguments.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable

import androidx.viewbinding.ViewBinding

class NoDeliveryOptionsBindRunnable(
    val thisRun: (ViewBinding) -> Unit,
    val binding: ViewBinding
) : () -> Unit {
  override fun invoke() = thisRun(binding)
}
