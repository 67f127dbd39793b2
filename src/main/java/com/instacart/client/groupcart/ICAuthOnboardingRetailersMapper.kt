/*
 * Turns a store-selector retailer services query result into the onboarding available-retailers
 * output. It builds one Retailer per available retailer service, in the order the query returns
 * them. Each Retailer takes its id, name and logo image from the retailer and its delivery ETA
 * from the services data fragment.
 */
package com.instacart.client.groupcart

import com.instacart.client.authv4.onboarding.retailerchooser.StoreSelectorRetailerServicesQuery
import com.instacart.client.authv4.onboarding.retailerchooser.retailers.ICAuthOnboardingAvailableRetailersFormula
import com.instacart.client.authv4.onboarding.retailerchooser.retailers.ICAuthOnboardingAvailableRetailersFormulaImpl
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import io.reactivex.rxjava3.functions.Function

internal class ICAuthOnboardingRetailersMapper(
    private val impl: ICAuthOnboardingAvailableRetailersFormulaImpl
) : Function<StoreSelectorRetailerServicesQuery.Data, ICAuthOnboardingAvailableRetailersFormula.Output> {

    override fun apply(data: StoreSelectorRetailerServicesQuery.Data): ICAuthOnboardingAvailableRetailersFormula.Output {
        return ICAuthOnboardingAvailableRetailersFormula.Output(
            impl.run {
                data.availableRetailerServices.map { retailerService ->
                    val retailer = retailerService.retailer
                    // The ETA sits under the retailerServicesData fragment's view section and may
                    // be null, so it is mapped with a null-safe run.
                    val deliveryEta = retailerService.fragments.retailerServicesData.viewSection.deliveryEta

                    ICAuthOnboardingAvailableRetailersFormula.Retailer(
                        id = retailer.id,
                        name = retailer.name,
                        imageModel = retailer.viewSection.logoImage.fragments.imageModel,
                        deliveryEta = deliveryEta?.run {
                            // A null ETA leaves the Retailer's deliveryEta null; otherwise its
                            // five fields are copied one-to-one into a ServiceEta.
                            ICRetailerServiceInfo.ServiceEta(
                                iconVariant = iconVariant,
                                textColor = textColor,
                                etaVariant = etaVariant,
                                etaString = etaString,
                                etaTemplateString = etaTemplateString
                            )
                        }
                    )
                }
            }
        )
    }
}
