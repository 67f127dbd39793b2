/*
 * Copies a group-button model onto one inflated row. On each bind, the text, the enabled state and
 * the tap handler all go to the binding's root view.
 */
package com.instacart.design.delegates

import com.instacart.client.ui.databinding.IcGroupButtonRowBinding
import com.instacart.design.view.ViewUtils

class GroupButtonBinder(
    private val viewBinding: IcGroupButtonRowBinding,
) : (ICGroupButtonRenderModel) -> Unit {
    override fun invoke(renderModel: ICGroupButtonRenderModel) {
        val rootView = viewBinding.rootView
        rootView.setButtonText(renderModel.text)
        rootView.isEnabled = renderModel.isEnabled
        ViewUtils.setOnClick(rootView, renderModel.onTap)
    }
}
