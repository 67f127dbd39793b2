/*
 * Binds an image row model to its inflated view binding, but the model has no data and the bind
 * step returns at once, so no view changes.
 */
package com.instacart.design.delegates

import com.instacart.client.ui.databinding.IcLockupImageRowBinding

class ICImageRowLockupRenderModelDelegateBind(
    private val binding: com.instacart.client.ui.databinding.IcLockupImageRowBinding)
  : (ICImageRowLockupRenderModel) -> Unit {
  override fun invoke(model: ICImageRowLockupRenderModel) = binding.run {
    thisRun()
  }

  private fun IcLockupImageRowBinding.thisRun() {
    return
  }
}
