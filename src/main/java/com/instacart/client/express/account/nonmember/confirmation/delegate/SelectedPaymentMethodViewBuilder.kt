/*
 * Builds the selected payment method row for the factory's delegate. It inflates the row's binding
 * and returns it as an ICViewInstance whose bind function writes each model's text.
 */
package com.instacart.client.express.account.nonmember.confirmation.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.express.databinding.IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding

class SelectedPaymentMethodViewBuilder : (ICViewArguments) -> ICViewInstance<ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory.RenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory.RenderModel> {
        // Passing false leaves the new view unattached, so the parent is used only for layout
        // parameters.
        val binding = IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding.inflate(
            build.inflater, build.parent, false)
        // The bind function keeps this same binding, so each later bind writes into the views
        // inflated here.
        return ICViewInstance(binding.root, null, bind = BindSelectedPaymentMethod(binding))
    }
}
