package com.instacart.client.checkout.ui

import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.ui.delegates.ICLoadingRenderModel

class ICCheckoutStepFactory(
    val relay: ICCheckoutV3Relay
) {
    /**
     * Shows one loading row per step; the step id in its id keeps rows from different steps
     * distinct.
     */
    fun <S : ICCheckoutStep<*, out T>, T> defaultLoading(step: S): List<Any> = listOf(
        ICLoadingRenderModel("loading ${step.id}")
    )
}
