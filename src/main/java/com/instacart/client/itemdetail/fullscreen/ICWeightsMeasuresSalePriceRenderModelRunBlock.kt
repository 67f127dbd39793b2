/*
 * Wraps a binding and a receiver block so the block can run later without arguments.
 */
package com.instacart.client.itemdetail.fullscreen

private class ICWeightsMeasuresSalePriceRenderModelRunBlock<B : Any>(
  private val runBlock: B.() -> Unit,
  private val binding: B
) : () -> Unit {
  override fun invoke() {
    binding.runBlock()
  }
}
