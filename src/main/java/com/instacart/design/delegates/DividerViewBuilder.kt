package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcIdsDividerRowBinding

@Suppress("FunctionName")
fun DividerViewBuilder(): (ICViewArguments) -> ICViewInstance<ICDividerRenderModel> {
    return { build ->
        val binding = IcIdsDividerRowBinding.inflate(build.inflater, build.parent, false)
        val binder = DividerBinder(binding)
        // One binder is made for each inflated row and is then reused each time that row is bound
        // again.
        ICViewInstance(
            view = binding.root,
            null,
            binder = binder,
        )
    }
}
