/*
 * Loads the onboarding address layout through the layout formula's operation, then pairs the
 * loaded layout with analytics bound to the user id returned with it. Because map runs only on
 * success, a failed layout load ends the Single with that error and builds no Output.
 */
package com.instacart.client.authv4.onboarding.address

import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalytics
import com.instacart.client.authv4.onboarding.address.analytics.ICAuthOnboardingAddressAnalytics
import com.instacart.client.authv4.onboarding.address.layout.ICAuthOnboardingAddressLayoutFormula
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICAuthOnboardingAddressBootstrapFormula(
  private val layoutFormula: ICAuthOnboardingAddressLayoutFormula,
  private val onboardingAnalytics: ICAuthOnboardingAnalytics
) : ICRetryEventFormula<ICAuthOnboardingAddressLayoutFormula.Input, ICAuthOnboardingAddressBootstrapFormula.Output>() {
  /**
   * Loads the layout first, then builds analytics for the layout's user, so analytics never exist
   * without a loaded layout.
   */
  override fun operation(input: ICAuthOnboardingAddressLayoutFormula.Input): Single<Output> {
    return layoutFormula.operation(input)
      .map { output -> Output(output.layout, ICAuthOnboardingAddressAnalytics(output.userId, onboardingAnalytics)) }
  }

  /**
   * Groups the layout with its matching analytics so consumers receive both together.
   */
  data class Output(
    val layout: AuthOnboardingAddressPickerLayoutQuery.AuthOnboarding,
    val analytics: ICAuthOnboardingAddressAnalytics
  )
}
