package com.instacart.client.ui.delegates

/**
 * Does nothing with the given view holder.
 */
internal object ICTitleRowHolderNoOp : (ICTitleRowAdapterDelegate.ViewHolder) -> Unit {
  /**
   * Intentionally empty; the title row needs no per-holder work.
   */
  override fun invoke(holder: ICTitleRowAdapterDelegate.ViewHolder) {
  }
}
