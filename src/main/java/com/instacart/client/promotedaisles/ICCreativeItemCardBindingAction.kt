/*
 * Pairs a block with a ViewBinding, so invoking the action runs the block on that binding.
 */
package com.instacart.client.promotedaisles

import androidx.viewbinding.ViewBinding

internal class ICCreativeItemCardBindingAction(
  val runBlock: (ViewBinding) -> Unit,
  val viewBinding: ViewBinding,
) : () -> Unit {
  override fun invoke() = runBlock(viewBinding)
}
