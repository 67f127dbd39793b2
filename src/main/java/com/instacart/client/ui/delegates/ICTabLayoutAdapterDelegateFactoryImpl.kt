/*
 * Builds the tab-layout row delegate. Each row inflates IcCoreRowTabsIdsBinding, and each bind
 * hands the render model's tabs model to the binding's rootView.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.delegates.impl.databinding.IcCoreRowTabsIdsBinding

class ICTabLayoutAdapterDelegateFactoryImpl : ICTabLayoutAdapterDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICTabLayoutRenderModel> {
        val builder = ICAdapterDelegate.builder(ICTabLayoutRenderModel::class.java, null)
        builder.differ = ICIdentifiableDiffer
        builder.spanCount = null
        builder.shouldCountForAccessibility = null
        return builder.build { args ->
            val binding = IcCoreRowTabsIdsBinding.inflate(args.inflater, args.parent, false)
            ICViewInstance(
                view = binding.root,
                bind = { rm: ICTabLayoutRenderModel ->
                    binding.rootView.setModel(rm.tabsModel)
                }
            )
        }
    }
}
