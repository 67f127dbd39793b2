/*
 * Binds a pill row model by passing it whole to the root view's bind; no other view is set here.
 */
package com.instacart.design.delegates

class ICPillsHorizontalListRenderModelCompanionBind(
    private val binding: com.instacart.client.ui.databinding.IcCorePillsHorizontalListBinding)
  : (ICPillsHorizontalListRenderModel) -> Unit {
  override fun invoke(model: ICPillsHorizontalListRenderModel) = binding.run {
    root.bind(model)
  }
}
