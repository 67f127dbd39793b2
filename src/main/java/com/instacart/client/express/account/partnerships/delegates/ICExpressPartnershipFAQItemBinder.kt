/*
 * Writes one FAQ's question and answer into its item view; both casts throw ClassCastException if
 * the model or binding is of another type.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.api.express.account.ICExpressPartnershipOfferFAQs
import com.instacart.client.express.databinding.IcExpressPartnershipFaqItemBinding

class ICExpressPartnershipFAQItemBinder(
    private val binding: ViewBinding
) : (Any) -> Unit {
    override fun invoke(faq: Any) {
        faq as ICExpressPartnershipOfferFAQs.FAQ
        binding as IcExpressPartnershipFaqItemBinding

        binding.question.text = faq.question
        binding.answer.text = faq.answer
    }
}
