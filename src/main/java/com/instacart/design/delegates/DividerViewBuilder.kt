/*
 * Builds divider rows for the list. The factory inflates the row layout, wraps it in a
 * DividerBinder, and returns the root view with that binder as one instance. The extension below
 * finishes a delegate builder with the same factory.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegateBuilder
import com.instacart.client.ui.databinding.IcIdsDividerRowBinding

@Suppress("FunctionName")
fun DividerViewBuilder(): (ICViewArguments) -> ICViewInstance<ICDividerRenderModel> {
    // Inflation passes false for attaching, so the root view is not added to the parent here and
    // the list adds it itself.
    return { build ->
        val binding = IcIdsDividerRowBinding.inflate(build.inflater, build.parent, false)
        // The binder keeps this binding, so each later bind updates this same inflated row.
        val binder = DividerBinder(binding)
        ICViewInstance(
            view = binding.root,
            null,
            bind = binder,
        )
    }
}

/**
 * Finishes a divider delegate with the divider rows' views.
 */
fun ICAdapterDelegateBuilder<ICDividerRenderModel>.buildDividerDelegate(): ICItemDelegate<ICDividerRenderModel> =
    build(DividerViewBuilder())
