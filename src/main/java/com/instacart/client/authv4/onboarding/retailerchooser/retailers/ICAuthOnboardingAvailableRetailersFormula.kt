/*
 * Declares the contract for fetching the retailers available at a postal code. It emits a list of
 * retailers or an ICRetryableException.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.retailers

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.ResolversRetailersAvailableRetailerServicesResolverAvailableRetailerServicesOrderBy
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCEFormula

interface ICAuthOnboardingAvailableRetailersFormula : IFormula<ICAuthOnboardingAvailableRetailersFormula.Input, UCEFormula.Output<ICAuthOnboardingAvailableRetailersFormula.Output, ICRetryableException>> {
  /**
   * The implementation forwards all three fields as query variables, and a blank postalCode is
   * turned into an error instead.
   */
  data class Input(
    val postalCode: String,
    val sortOrder: ResolversRetailersAvailableRetailerServicesResolverAvailableRetailerServicesOrderBy,
    val withEta: Boolean
  )

  data class Output(
    val retailers: List<Retailer>
  )

  /**
   * deliveryEta is nullable, so anything rendering a Retailer must cope with one that has no ETA.
   */
  data class Retailer(
    val id: String,
    val name: String,
    val imageModel: ImageModel,
    val deliveryEta: ICRetailerServiceInfo.ServiceEta?
  )
}
