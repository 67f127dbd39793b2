/*
 * Flips the terms text between shown and hidden on each call, using the section binding it holds.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.core.view.isVisible
import com.instacart.client.express.databinding.IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding

internal class TermsAndConditionsVisibilityToggle(
    private val binding: IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding,
) : () -> Unit {

    override fun invoke() {
        // Setting isVisible to false makes the view GONE, so hidden terms take no layout space.
        binding.termsAndConditions.isVisible = !binding.termsAndConditions.isVisible
    }
}
