/*
 * Declares the contract for loading the retailer chooser's layout text. It takes a location and
 * emits either the layout fields or an ICRetryableException.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.layout

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCEFormula

interface ICAuthOnboardingRetailerChooserLayoutFormula : IFormula<ICAuthOnboardingRetailerChooserLayoutFormula.Input, UCEFormula.Output<ICAuthOnboardingRetailerChooserLayoutFormula.Output, ICRetryableException>> {
  /**
   * The implementation passes this whole Input to ResponseToLayoutMapper, since the query itself
   * has no variables.
   */
  data class Input(
    val postalCode: String,
    val city: String
  )

  data class Output(
    val title: String,
    val subtitle: String,
    val legalDisclaimer: String,
    val userId: String,
    val showDeliveryEta: Boolean
  )
}
