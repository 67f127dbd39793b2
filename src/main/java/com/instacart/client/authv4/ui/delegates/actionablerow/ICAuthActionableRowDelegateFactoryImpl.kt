/*
 * Creates an adapter delegate that inflates the actionable row layout once per view instance. It
 * then hands each model bound to that instance to the injected binder, together with the binding's
 * root view.
 */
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
            .build { arguments ->
                val binding = IcAuthDelegatesActionableRowBinding.inflate(arguments.inflater, arguments.parent, false)
                ICViewInstance(
                    view = binding.root,
                    bind = {
                        binder.bind(binding.rootView, it)
                    }
                )
            }
    }
}
