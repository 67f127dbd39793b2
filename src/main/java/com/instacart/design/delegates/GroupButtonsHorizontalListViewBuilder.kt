/*
 * Supplies the view factory for horizontal group-button lists. Each call inflates a row without
 * attaching it, builds a binder over that binding, and returns the row's root with the binder as
 * its bind step.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcCoreGroupButtonsHorizontalListBinding

@Suppress("FunctionName")
fun GroupButtonsHorizontalListViewBuilder(): (ICViewArguments) -> ICViewInstance<ICGroupButtonsHorizontalListRenderModel> {
    return { build ->
        val binding = IcCoreGroupButtonsHorizontalListBinding.inflate(build.inflater, build.parent, false)
        val binder = GroupButtonsHorizontalListBinder(binding)
        ICViewInstance(
            view = binding.root,
            null,
            bind = binder,
        )
    }
}
