package com.instacart.client.phonenumber

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.MutationsUsersCommonPhoneNumberType
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICGetUsersPhoneNumberFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICGetUsersPhoneNumberFormula.Input, ICInternationalPhoneInfo?>() {

    override fun operation(input: Input): Single<ICInternationalPhoneInfo?> {
        val query = UsersPhoneNumberQuery(
            type = when (input.type) {
                ICUsersPhoneNumberType.ACCOUNT_SETTINGS -> MutationsUsersCommonPhoneNumberType.ACCOUNT_SETTINGS
                ICUsersPhoneNumberType.CHECKOUT -> MutationsUsersCommonPhoneNumberType.CHECKOUT
            }
        )
        return apolloApi.query("", query)
            .map { result ->
                when (val phoneInfo = result.data()?.usersPhoneNumber()) {
                    null -> null
                    else -> ICInternationalPhoneInfo(
                        callingCode = phoneInfo.iso_code_digits ?: "+1",
                        phoneNumber = phoneInfo.phone_number
                    )
                }
            }
    }

    data class Input(
        val type: ICUsersPhoneNumberType,
    )
}
