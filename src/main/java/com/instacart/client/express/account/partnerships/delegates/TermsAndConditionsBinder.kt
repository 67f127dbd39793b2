/*
 * Fills the terms-and-conditions section from a bound item by setting formatted text on the header
 * and on the terms body, both drawn from that item.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.api.express.account.ICExpressPartnershipTermsAndConditions
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.express.databinding.IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding

class TermsAndConditionsBinder(
    private val binding: ViewBinding
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        // Both casts throw ClassCastException on any other binding or item type, so this binder
        // fits only views made by the terms section factory.
        with(binding as IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding) {
            val data = arg as ICExpressPartnershipTermsAndConditions
            header.setFormattedText(data.header)
            termsAndConditions.setFormattedText(data.termsAndConditions)
        }
    }
}
