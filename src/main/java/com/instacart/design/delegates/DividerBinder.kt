/*
 * Applies a divider render model to one inflated divider row and picks the divider's look from the
 * model's subtype. Each binder is built for a single row and keeps its binding, so every later
 * model bound to that row goes through the same binder.
 */
package com.instacart.design.delegates

import com.instacart.client.ui.databinding.IcIdsDividerRowBinding
import com.instacart.design.molecules.DividerView

class DividerBinder(
    private val viewBinding: IcIdsDividerRowBinding,
) : (ICDividerRenderModel) -> Unit {
    override fun invoke(renderModel: ICDividerRenderModel) {
        when (renderModel) {
            is ICDividerRenderModel.Section -> {
                viewBinding.divider.style = DividerView.Style.ClassicDefault
            }
            is ICDividerRenderModel.SubSection -> {
                viewBinding.divider.style = DividerView.Style.ClassicSubsection
            }
            is ICDividerRenderModel.CustomSpaceSection -> {
                // Only the spacing changes here. The style keeps whatever value an earlier bind on
                // the same row set.
                viewBinding.divider.setVerticalSpace(
                    top = renderModel.topSpace,
                    bottom = renderModel.bottomSpace
                )
            }
            is ICDividerRenderModel.CustomStyleSection -> {
                // The model supplies the style directly, so any DividerView.Style can be shown,
                // not only the two fixed ones above.
                viewBinding.divider.style = renderModel.style
            }
        }
    }
}
