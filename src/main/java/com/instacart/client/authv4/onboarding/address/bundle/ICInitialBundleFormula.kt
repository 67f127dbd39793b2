/*
 * Runs the initial logged-in configuration fetch as a retryable formula operation; each call to
 * operation starts a new fetch Single with the same fixed arguments.
 */
package com.instacart.client.authv4.onboarding.address.bundle

import com.instacart.client.configuration.ICFetchInitialBundleUseCase
import com.instacart.client.configuration.ICV3InitialLoggedInConfigData
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICInitialBundleFormula(
    val fetchUseCase: ICFetchInitialBundleUseCase
) : ICRetryEventFormula<ICInitialBundleFormula.Input, ICV3InitialLoggedInConfigData>() {
    override fun operation(input: Input): Single<ICV3InitialLoggedInConfigData> {
        return fetchUseCase.fetchInitialBundle("", null, null, null)
    }

    data class Input(
        val requestId: Int
    )
}
