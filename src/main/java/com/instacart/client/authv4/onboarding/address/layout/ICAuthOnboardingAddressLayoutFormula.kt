/*
 * Loads the address picker layout through an Apollo query, keyed by the caller's cache key, and
 * maps the response to the onboarding layout and current user id, as a retryable formula
 * operation.
 */
package com.instacart.client.authv4.onboarding.address.layout

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.authv4.onboarding.address.AuthOnboardingAddressPickerLayoutQuery
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICAuthOnboardingAddressLayoutFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICAuthOnboardingAddressLayoutFormula.Input, ICAuthOnboardingAddressLayoutFormula.Output>() {
    override fun operation(input: Input): Single<Output> {
        return apolloApi.query(
            input.cacheKey,
            AuthOnboardingAddressPickerLayoutQuery()
        ).map { data ->
            Output(
                layout = data.viewLayout.authOnboarding,
                userId = data.currentUser?.id ?: ""
            )
        }
    }

    data class Output(
        val layout: AuthOnboardingAddressPickerLayoutQuery.AuthOnboarding,
        val userId: String
    )

    data class Input(
        val cacheKey: String
    )
}
