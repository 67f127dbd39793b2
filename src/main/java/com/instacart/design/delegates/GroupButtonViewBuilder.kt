/*
 * Each call makes one group-button row by inflating its layout without attaching it to the parent.
 * It then pairs the root view with a GroupButtonBinder, which binds models to that same row.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcGroupButtonRowBinding

@Suppress("FunctionName")
fun GroupButtonViewBuilder(): (ICViewArguments) -> ICViewInstance<ICGroupButtonRenderModel> {
    return { build ->
        val binding = IcGroupButtonRowBinding.inflate(build.inflater, build.parent, false)
        val binder = GroupButtonBinder(binding)
        ICViewInstance(
            view = binding.root,
            null,
            bind = binder,
        )
    }
}
