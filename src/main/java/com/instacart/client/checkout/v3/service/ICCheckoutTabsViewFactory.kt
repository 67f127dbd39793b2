/*
 * Creates the view for the service tabs row. It inflates the tabs layout without attaching it to
 * the parent and wraps the root in a tabs view component. It then returns an instance whose bind
 * step renders each new state's tab model.
 */
package com.instacart.client.checkout.v3.service

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.databinding.IcCheckoutServiceTabsBinding
import com.instacart.client.checkout.v3.ICCheckoutServiceChooserTabsState
import com.instacart.client.checkout.v3.ICServiceChooserTabsViewComponent

class ICCheckoutTabsViewFactory : (ICViewArguments) -> ICViewInstance<ICCheckoutServiceChooserTabsState> {
    override fun invoke(
        args: ICViewArguments
    ): ICViewInstance<ICCheckoutServiceChooserTabsState> {
        val binding = IcCheckoutServiceTabsBinding.inflate(args.inflater, args.parent, false)
        // The component is created once per inflated view and reused for every later bind.
        val viewComponent = ICServiceChooserTabsViewComponent(binding.root, false)
        return ICViewInstance(
            binding.root,
            null,
            bind = { toBind: ICCheckoutServiceChooserTabsState ->
                viewComponent.render(toBind.model)
            }
        )
    }
}
