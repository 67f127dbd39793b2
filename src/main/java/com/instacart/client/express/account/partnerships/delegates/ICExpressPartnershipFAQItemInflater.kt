/*
 * Inflates one FAQ item, wires the question tap to the expand and collapse toggle, and returns an
 * instance whose bind step fills in the texts. The click listener is set once per inflated view,
 * not on every bind, and the toggle reads only the view's current state.
 */
package com.instacart.client.express.account.partnerships.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.express.account.ICExpressPartnershipOfferFAQs
import com.instacart.client.express.databinding.IcExpressPartnershipFaqItemBinding
import com.instacart.design.view.ViewUtils

class ICExpressPartnershipFAQItemInflater() : (ICViewArguments) -> ICViewInstance<ICExpressPartnershipOfferFAQs.FAQ> {

    override fun invoke(args: ICViewArguments): ICViewInstance<ICExpressPartnershipOfferFAQs.FAQ> {
        val binding = IcExpressPartnershipFaqItemBinding.inflate(args.inflater, args.parent, false)
        ViewUtils.setOnClick(binding.question, ICExpressPartnershipFAQItemToggleAction(binding))
        return ICViewInstance(
            binding.root,
            null,
            bind = ICExpressPartnershipFAQItemBinder(binding),
        )
    }
}
