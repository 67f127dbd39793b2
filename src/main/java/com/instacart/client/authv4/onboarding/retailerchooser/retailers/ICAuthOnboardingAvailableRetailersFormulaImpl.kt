/*
 * Implements the available retailers formula. It checks the postal code first, then queries
 * retailer services for it and maps the response with RetailersResponseMapper.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.retailers

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.authv4.onboarding.retailerchooser.StoreSelectorRetailerServicesQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single
import kotlin.text.isBlank

internal class ICAuthOnboardingAvailableRetailersFormulaImpl(
  val repo: ICApolloApi
) : ICRetryEventFormula<ICAuthOnboardingAvailableRetailersFormula.Input, ICAuthOnboardingAvailableRetailersFormula.Output>(), ICAuthOnboardingAvailableRetailersFormula {
  override fun operation(input: ICAuthOnboardingAvailableRetailersFormula.Input): Single<ICAuthOnboardingAvailableRetailersFormula.Output> {
    return when {
      // A blank postal code, such as an empty or all-space string, fails at once with an error
      // Single and sends no query.
      input.postalCode.isBlank() -> Single.error(IllegalArgumentException("Invalid postal code."))
      else -> {
        // postalCode, sortOrder and withEta all become query variables, so changing any of them
        // changes the request.
        repo.query(
          "",
          StoreSelectorRetailerServicesQuery(
            postalCode = input.postalCode,
            orderBy = input.sortOrder,
            withEta = input.withEta
          )
        ).map(RetailersResponseMapper())
      }
    }
  }
}
