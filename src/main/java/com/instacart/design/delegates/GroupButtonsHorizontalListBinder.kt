/*
 * Holds the binder for a horizontal list of group buttons. Each instance keeps the one row binding
 * it was built with and is called once per model bound to that row.
 */
package com.instacart.design.delegates

import com.instacart.client.ui.databinding.IcCoreGroupButtonsHorizontalListBinding

class GroupButtonsHorizontalListBinder(
    private val viewBinding: IcCoreGroupButtonsHorizontalListBinding,
) : (ICGroupButtonsHorizontalListRenderModel) -> Unit {
    override fun invoke(renderModel: ICGroupButtonsHorizontalListRenderModel) {
        val rootView = viewBinding.rootView
        // No branch handles this model, so binding always fails.
        throw NoWhenBranchMatchedException()
    }
}
