/*
 * Captures a binding action and its view binding so a later no-argument call applies that action.
 */
package com.instacart.client.itemdetail.fullscreen

import androidx.viewbinding.ViewBinding

internal class ICItemRegularPriceRowBindRunner(
  private val thisRun: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    thisRun(binding)
  }
}
