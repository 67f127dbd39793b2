/*
 * Binds the skeleton model to its inflated layout binding; the bind step returns at once, so the
 * layout is shown as inflated.
 */
package com.instacart.design.delegates

import com.instacart.client.ui.databinding.IcCorePillsRowSkeletonBinding

class ICPillsRowSkeletonRenderModelDelegateBind(
    private val binding: com.instacart.client.ui.databinding.IcCorePillsRowSkeletonBinding)
  : (ICPillsRowSkeletonRenderModel) -> Unit {
  override fun invoke(model: ICPillsRowSkeletonRenderModel) = binding.run {
    thisRun()
  }

  private fun IcCorePillsRowSkeletonBinding.thisRun() {
    return
  }
}
