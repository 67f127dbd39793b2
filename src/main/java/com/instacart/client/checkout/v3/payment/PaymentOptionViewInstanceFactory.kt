/*
 * Creates one payment option row by inflating its layout against the adapter's parent. It pairs
 * the root view with a PaymentOptionBinder that binds render models onto that same binding.
 */
package com.instacart.client.checkout.v3.payment

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.v3.payment.databinding.IcCheckoutPaymentOptionBinding

class PaymentOptionViewInstanceFactory : Function1<ICViewArguments, ICViewInstance<ICPaymentOptionRenderModel>> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICPaymentOptionRenderModel> {
        // Passing false leaves attaching the view to the caller.
        val binding = IcCheckoutPaymentOptionBinding.inflate(args.inflater, args.parent, false)
        return ICViewInstance(
            view = binding.root,
            null,
            bind = PaymentOptionBinder(binding)
        )
    }
}
