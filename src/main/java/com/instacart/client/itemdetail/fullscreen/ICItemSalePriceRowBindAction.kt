/*
 * Wraps a binding callback with its view binding so the pair runs later as a no-argument function.
 */
package com.instacart.client.itemdetail.fullscreen

import androidx.viewbinding.ViewBinding

class ICItemSalePriceRowBindAction(val thisRun: (ViewBinding) -> Unit, val binding: ViewBinding) : () -> Unit {
  override operator fun invoke() = runWithBinding()
  fun runWithBinding() = thisRun(binding)
}
