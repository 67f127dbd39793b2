/*
 * Inflates the filter row layout without attaching it to the parent and pairs its root with a
 * FilterRowBinder. That is registered under the key "filter row" as a list delegate that accepts
 * only ICFilterRowRenderModel items.
 */
package com.instacart.client.collections

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.collections.databinding.IcCollectionsFilterRowBinding
import com.instacart.client.core.recycler.ICAdapterDelegateBuilder

class ICFilterRowViewInstanceFactory : (ICViewArguments) -> ICViewInstance<ICFilterRowRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICFilterRowRenderModel> {
        val binding = IcCollectionsFilterRowBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(
            binding.root,
            null,
            bind = FilterRowBinder(binding)
        )
    }
}

/**
 * The list delegate that shows a filter row.
 */
@Suppress("FunctionName")
fun ICFilterRowRenderModel.Companion.Delegate(): ICItemDelegate<ICFilterRowRenderModel> {
    // The predicate decides which list items this delegate handles. Each Delegate() call builds a
    // new factory.
    return ICAdapterDelegateBuilder<ICFilterRowRenderModel>("filter row") { it is ICFilterRowRenderModel }
        .build(ICFilterRowViewInstanceFactory())
}
