package com.instacart.client.phonenumber

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICGetPhoneNumberLayoutFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICGetPhoneNumberLayoutFormula.Input, ICPhoneNumberViewLayout?>() {

    override fun operation(input: Input): Single<ICPhoneNumberViewLayout?> {
        // The query takes no arguments; the location type only picks which layout to read from the
        // response.
        val query = PhoneNumberLayoutQuery()
        return apolloApi.query("", query)
            .map { result ->
                when (result.data()?.phoneNumberLayout(input.type.name.lowercase())) {
                    null -> null
                    else -> ICPhoneNumberViewLayout(
                        phoneNumberLabel = result.data()!!.phoneNumberLayout(input.type.name.lowercase())!!.phone.phone,
                        invalidPhoneNumberErrorLabel = result.data()!!.phoneNumberLayout(input.type.name.lowercase())!!.phone.error,
                        emptyPhoneNumberErrorLabel = result.data()!!.phoneNumberLayout(input.type.name.lowercase())!!.phone.empty,
                    )
                }
            }
    }

    data class Input(
        val type: ICPhoneNumberLayoutLocationType,
    )
}
