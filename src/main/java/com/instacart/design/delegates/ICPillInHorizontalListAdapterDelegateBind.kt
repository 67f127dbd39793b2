/*
 * Renders one pill in a horizontal list: the pill view takes the whole model, and the root view
 * gets the model's selection callback.
 */
package com.instacart.design.delegates

import com.instacart.client.ui.databinding.IcPillInHorizontalListBinding
import com.instacart.design.selectors.Pill
import com.instacart.design.view.setOnClick

class ICPillInHorizontalListAdapterDelegateBind(
    private val binding: com.instacart.client.ui.databinding.IcPillInHorizontalListBinding)
  : (Pill.RenderModel) -> Unit {
  override fun invoke(model: Pill.RenderModel) = binding.run {
    thisRun(model)
  }

  private fun IcPillInHorizontalListBinding.thisRun(model: Pill.RenderModel) {
    pill.bind(model)
    // The click is set on the root rather than on the pill, so it covers the whole item view.
    root.setOnClick(model.onPillSelected)
  }
}
