/*
 * Pairs a block with a binding so that calling it runs the block on that binding.
 */
package com.instacart.client.collections

import androidx.viewbinding.ViewBinding

class ICAisleHeaderRenderModelDelegateBindRunnable(
  private val block: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    block(binding)
  }
}
