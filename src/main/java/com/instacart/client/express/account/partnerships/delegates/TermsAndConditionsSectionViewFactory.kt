/*
 * Inflates the terms-and-conditions section without attaching it to the parent and makes links in
 * the terms text tappable. It then makes a header tap toggle the terms text and returns the root
 * view with a binder that fills it for each item.
 */
package com.instacart.client.express.account.partnerships.delegates

import android.text.method.LinkMovementMethod
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.express.account.ICExpressPartnershipTermsAndConditions
import com.instacart.client.express.databinding.IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding
import com.instacart.design.view.ViewUtils

class TermsAndConditionsSectionViewFactory :
    (ICViewArguments) -> ICViewInstance<ICExpressPartnershipTermsAndConditions> {

    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICExpressPartnershipTermsAndConditions> {

        val binding =
            IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding.inflate(arguments.inflater, arguments.parent, false)
        // Without LinkMovementMethod, links in the formatted terms text would show but would not
        // respond to taps.
        binding.termsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        // Tapping the header shows or hides the terms text
        ViewUtils.setOnClick(binding.header, TermsAndConditionsVisibilityToggle(binding))
        // The toggle and the binder share this one binding, so both act on the same inflated view.
        return ICViewInstance(binding.root, bind = TermsAndConditionsBinder(binding))
    }
}
