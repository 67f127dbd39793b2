package com.instacart.client.popup

import com.instacart.client.authv4.onboarding.retailerchooser.StoreChooserLayoutQuery
import com.instacart.client.authv4.onboarding.retailerchooser.layout.ICAuthOnboardingRetailerChooserLayoutFormula
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the store chooser layout to the retailer chooser screen's copy: the header gives the title
 * and, with the {city} and {postal_code} placeholders filled from [input], the subtitle; missing
 * sections read as empty text. The delivery ETA shows unless the experiment variant is "control".
 */
class ResponseToLayoutMapper(
    private val input: ICAuthOnboardingRetailerChooserLayoutFormula.Input
) : Function<StoreChooserLayoutQuery.Data, ICAuthOnboardingRetailerChooserLayoutFormula.Output> {

    override fun apply(data: StoreChooserLayoutQuery.Data): ICAuthOnboardingRetailerChooserLayoutFormula.Output {
        val header = data.viewLayout.storeChooser.header
        var subtitle = header?.locationString.orEmpty()
        for ((key, value) in mapOf("city" to input.city, "postal_code" to input.postalCode)) {
            subtitle = subtitle.replace("{$key}", value)
        }
        val etaVariant = data.viewLayout.activationsExperiments.onboarding.activationOnboardingStoreChooserDeliveryEtaAndroidVariant
        return ICAuthOnboardingRetailerChooserLayoutFormula.Output(
            title = header?.headerString.orEmpty(),
            subtitle = subtitle,
            legalDisclaimer = data.viewLayout.authOnboarding.availableRetailerServices?.storeDisclaimerString.orEmpty(),
            userId = data.currentUser?.id.orEmpty(),
            showDeliveryEta = etaVariant != "control"
        )
    }
}
