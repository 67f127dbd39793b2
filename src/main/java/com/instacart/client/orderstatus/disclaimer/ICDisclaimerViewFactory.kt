/*
 * Builds a disclaimer row by inflating its view binding and pairing the root view with a binder
 * that writes the model's text.
 */
package com.instacart.client.orderstatus.disclaimer

import com.instacart.client.ui.disclaimer.ICDisclaimerRenderModel
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.order.status.databinding.IcOrderStatusRowDisclaimerBinding

class ICDisclaimerViewFactory : (ICViewArguments) -> ICViewInstance<ICDisclaimerRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICDisclaimerRenderModel> {
        // With attachToRoot false, the parent supplies only layout params and the root view is
        // returned unattached.
        val binding = IcOrderStatusRowDisclaimerBinding.inflate(arguments.inflater, arguments.parent, false)
        return ICViewInstance(
            view = binding.root,
            bind = ICDisclaimerBinder(binding)
        )
    }
}
