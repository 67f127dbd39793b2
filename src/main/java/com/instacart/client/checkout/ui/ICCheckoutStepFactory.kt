package com.instacart.client.checkout.ui

import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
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

    /**
     * A step's rows: its header, then (only when expanded) the loading row while the step loads or
     * else its body, with a space below; a divider always closes the step.
     */
    fun buildCheckoutStep(
        step: ICCheckoutStep<*, *>,
        isExpanded: Boolean,
        buildHeader: () -> List<Any>,
        buildBody: () -> List<Any>
    ): List<Any> {
        val models = mutableListOf<Any>()
        models.addAll(buildHeader())
        if (isExpanded) {
            models.addAll(if (step.loadingState.isLoading) defaultLoading<ICCheckoutStep<*, *>, Any?>(step) else buildBody())
            models.add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "space ${step.id}",
                    width = 0,
                    height = 8,
                    color = R.color.ic__transparent
                )
            )
        }
        models.add(ICDividerAdapterDelegate.RenderModel(id = "divider ${step.id}"))
        return models
    }
}
