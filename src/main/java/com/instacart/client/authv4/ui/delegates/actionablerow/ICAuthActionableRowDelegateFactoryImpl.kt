package com.instacart.client.authv4.ui.delegates.actionablerow

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.authv4.ui.impl.databinding.IcAuthDelegatesActionableRowBinding
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

class ICAuthActionableRowDelegateFactoryImpl(
    val binder: ICAuthActionableRowBinder
) : ICAuthActionableRowDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICAuthActionableRowRenderModel> {
        return ICAdapterDelegate.builder<ICAuthActionableRowRenderModel>()
            .build {
                // Not attached to the parent; the recycler attaches the view itself.
                val binding = IcAuthDelegatesActionableRowBinding.inflate(inflater, parent, false)
                ICViewInstance(
                    view = binding.root,
                    onBind = {
                        binder.bind(binding.rootView, it)
                    }
                )
            }
    }
}
