/*
 * Copies a payment method row's text into its view: an item passed to invoke or bind is cast to
 * the factory's RenderModel, and the held binding is cast to the selected payment method binding,
 * before the text is set.
 */
package com.instacart.client.express.account.nonmember.confirmation.delegate

import androidx.viewbinding.ViewBinding
import com.instacart.client.express.databinding.IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding

internal class BindSelectedPaymentMethod(val binding: ViewBinding) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        bind(item)
    }

    fun bind(item: Any?) {
        // Both casts are unchecked, so an item of another type or a null item fails here.
        item as ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory.RenderModel
        (binding as IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding).text.text = item.text
    }
}
