/*
 * Builds the list delegate for loading render models: each new holder inflates the core loading
 * layout, and items are compared with ICIdentifiableDiffer.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.ui.databinding.IcCoreLoadingBinding

class ICLoadingDelegateFactoryImpl : ICLoadingDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICLoadingRenderModel> {
        return ICAdapterDelegate.builder<ICLoadingRenderModel>(differ = ICIdentifiableDiffer)
            .build { args ->
                val item = IcCoreLoadingBinding.inflate(args.inflater, args.parent, false)
                ICViewInstance(
                    view = item.root
                ) { renderModel ->

                }
            }
    }
}
