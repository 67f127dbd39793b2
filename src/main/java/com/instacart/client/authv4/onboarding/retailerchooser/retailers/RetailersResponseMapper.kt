package com.instacart.client.authv4.onboarding.retailerchooser.retailers

import com.instacart.client.authv4.onboarding.retailerchooser.StoreSelectorRetailerServicesQuery
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import io.reactivex.rxjava3.functions.Function

/**
 * One retailer per available retailer service, in the order the server sent them; the delivery ETA
 * is there only when the query asked for it.
 */
internal class RetailersResponseMapper :
  Function<StoreSelectorRetailerServicesQuery.Data, ICAuthOnboardingAvailableRetailersFormula.Output> {

  override fun apply(data: StoreSelectorRetailerServicesQuery.Data): ICAuthOnboardingAvailableRetailersFormula.Output {
    return ICAuthOnboardingAvailableRetailersFormula.Output(
      retailers = data.availableRetailerServices.map { service ->
        val eta = service.fragments.retailerServicesData.viewSection.deliveryEta
        ICAuthOnboardingAvailableRetailersFormula.Retailer(
          id = service.retailer.id,
          name = service.retailer.name,
          imageModel = service.retailer.viewSection.logoImage.fragments.imageModel,
          deliveryEta = eta?.let {
            ICRetailerServiceInfo.ServiceEta(
              iconVariant = it.iconVariant,
              textColor = it.textColor,
              etaVariant = it.etaVariant,
              etaString = it.etaString,
              etaTemplateString = it.etaTemplateString
            )
          }
        )
      }
    )
  }
}
