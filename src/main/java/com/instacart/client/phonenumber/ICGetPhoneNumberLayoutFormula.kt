/*
 * Fetches the phone number layout and turns it into the input settings for one screen location.
 * operation sends a query with no arguments and maps the response's phoneNumber layout into an
 * ICPhoneNumberInputVariant. Input.locationType only picks which variant string decides enabled.
 * Calling codes and labels come from the same layout whatever the location.
 */
package com.instacart.client.phonenumber

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICGetPhoneNumberLayoutFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICGetPhoneNumberLayoutFormula.Input, ICPhoneNumberInputVariant>() {

    /**
     * Each location reads its own variant field. When phoneNumberVariants or that field is null,
     * enabled ends up false.
     */
    override fun operation(input: Input): Single<ICPhoneNumberInputVariant> {
        // The query takes no arguments; the location type only picks which variant of the
        // response applies.
        val query = PhoneNumberLayoutQuery()
        return apolloApi.query("", query)
            .map { data ->
                val phoneNumber = data.viewLayout.fragments.phoneNumberLayout.phoneNumber
                val variants = phoneNumber.phoneNumberVariants
                val variant = when (input.locationType) {
                    ICPhoneNumberLayoutLocationType.ACCOUNT_SETTINGS -> variants?.accountSettingsVariant
                    ICPhoneNumberLayoutLocationType.CHECKOUT -> variants?.checkoutVariant
                    ICPhoneNumberLayoutLocationType.GIFTING -> variants?.giftingVariant
                    ICPhoneNumberLayoutLocationType.LOGIN_OR_SIGNUP -> variants?.loginOrSignupVariant
                }
                ICPhoneNumberInputVariant(
                    // A "control" variant keeps the international input off for that location.
                    enabled = variant != null && variant != "control",
                    callingCodes = phoneNumber.supportedCountryCallingCodeLists.map {
                        ICCountryCallingCodeInfo(
                            callingCode = it.countryCallingCodeString,
                            countryCodeIso = it.countryIsoString,
                            countryName = it.countryNameString
                        )
                    },
                    layout = phoneNumber.phoneNumberDescriptors?.let {
                        ICPhoneNumberViewLayout(
                            phoneNumberLabel = it.phoneNumberString,
                            invalidPhoneNumberErrorLabel = it.invalidPhoneNumberString,
                            emptyPhoneNumberErrorLabel = it.noPhoneNumberString
                        )
                    }
                )
            }
    }

    /**
     * The location picks one variant field, not the query sent.
     */
    data class Input(
        val locationType: ICPhoneNumberLayoutLocationType,
    )
}
