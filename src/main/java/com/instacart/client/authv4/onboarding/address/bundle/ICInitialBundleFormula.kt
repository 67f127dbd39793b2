package com.instacart.client.authv4.onboarding.address.bundle

import com.instacart.client.configuration.ICFetchInitialBundleUseCase
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICInitialBundleFormula(
    val fetchUseCase: ICFetchInitialBundleUseCase
) : ICRetryEventFormula<ICInitialBundleFormula.Input, ICFetchInitialBundleUseCase.InitialBundle>() {
    /**
     * The Input is never read here, so every run issues the same fetch whatever its requestId.
     */
    override fun operation(input: Input): Single<ICFetchInitialBundleUseCase.InitialBundle> {
        return fetchUseCase.fetchInitialBundle("", null, null, null)
    }

    data class Input(
        val requestId: Int
    )
}
