/*
 * Loads the user's saved phone number together with the phone input's layout in one query.
 * operation maps the local ICUsersPhoneNumberType onto the schema's phone number type. It then
 * builds ICPhoneNumberInputData from the response: the saved number, the supported calling codes
 * and the labels.
 */
package com.instacart.client.phonenumber

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.MutationsUsersCommonPhoneNumberType
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICGetUsersPhoneNumberFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICGetUsersPhoneNumberFormula.Input, ICPhoneNumberInputData>() {

    override fun operation(input: Input): Single<ICPhoneNumberInputData> {
        // The when must stay exhaustive, so any new ICUsersPhoneNumberType value has to be mapped
        // here before this compiles.
        val query = UsersPhoneNumberQuery(
            phoneNumberType = when (input.type) {
                ICUsersPhoneNumberType.ACCOUNT_SETTINGS -> MutationsUsersCommonPhoneNumberType.ACCOUNT_SETTINGS
                ICUsersPhoneNumberType.CHECKOUT -> MutationsUsersCommonPhoneNumberType.CHECKOUT
            }
        )
        // The user's saved number comes with the input's labels and country choices.
        return apolloApi.query("", query)
            .map { data ->
                val layout = data.viewLayout.fragments.phoneNumberLayout.phoneNumber
                ICPhoneNumberInputData(
                    internationalPhoneInfo = data.userPhoneNumber?.phoneNumber?.let { phone ->
                        ICInternationalPhoneInfo(
                            callingCode = phone.countryCallingCode,
                            phoneNumber = phone.phoneNumber
                        )
                    },
                    callingCodes = layout.supportedCountryCallingCodeLists.map {
                        ICCountryCallingCodeInfo(it.countryCallingCodeString, it.countryIsoString, it.countryNameString)
                    },
                    layout = layout.phoneNumberDescriptors?.let {
                        ICPhoneNumberViewLayout(it.phoneNumberString, it.invalidPhoneNumberString, it.noPhoneNumberString)
                    }
                )
            }
    }

    data class Input(
        val type: ICUsersPhoneNumberType,
    )
}
