/*
 * Implements the layout formula with one GraphQL query for the store chooser layout. The response
 * is then mapped, using the caller's Input, into Output.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.layout

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.authv4.onboarding.retailerchooser.StoreChooserLayoutQuery
import com.instacart.client.popup.ResponseToLayoutMapper
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

internal class ICAuthOnboardingRetailerChooserLayoutFormulaImpl(
  val repo: ICApolloApi
) : ICRetryEventFormula<ICAuthOnboardingRetailerChooserLayoutFormula.Input, ICAuthOnboardingRetailerChooserLayoutFormula.Output>(), ICAuthOnboardingRetailerChooserLayoutFormula {
  /**
   * The query takes no arguments, so postal code and city reach the Output only through
   * ResponseToLayoutMapper. A failed query surfaces as an error from the returned Single, which
   * map passes on untouched.
   */
  override fun operation(input: ICAuthOnboardingRetailerChooserLayoutFormula.Input): Single<ICAuthOnboardingRetailerChooserLayoutFormula.Output> {
    return repo.query("", StoreChooserLayoutQuery())
      .map(ResponseToLayoutMapper(input))
  }
}
