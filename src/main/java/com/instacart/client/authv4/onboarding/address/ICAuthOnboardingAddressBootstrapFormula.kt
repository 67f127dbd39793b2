package com.instacart.client.authv4.onboarding.address

import com.google.android.gms.tasks.zzb
import com.instacart.client.authv4.onboarding.address.analytics.ICAuthOnboardingAddressAnalytics
import com.instacart.client.authv4.onboarding.address.layout.ICAuthOnboardingAddressLayoutFormula
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICAuthOnboardingAddressBootstrapFormula(
  private val layoutFormula: ICAuthOnboardingAddressLayoutFormula,
  private val analyticsFactory: zzb
) : ICRetryEventFormula<ICAuthOnboardingAddressLayoutFormula.Input, ICAuthOnboardingAddressBootstrapFormula.Output>() {
  /**
   * Loads the layout first, then builds analytics from that same layout, so analytics never exist
   * without a loaded layout; a failed load skips the factory call.
   */
  override fun operation(input: ICAuthOnboardingAddressLayoutFormula.Input): Single<Output> {
    return layoutFormula.operation(input)
      .map { layout -> Output(layout, analyticsFactory.create(layout)) }
  }

  /**
   * Pairs the loaded layout with analytics built from it, so callers get both from one emission.
   */
  data class Output(
    val layout: AuthOnboardingAddressPickerLayoutQuery.AuthOnboarding,
    val analytics: ICAuthOnboardingAddressAnalytics
  )
}
