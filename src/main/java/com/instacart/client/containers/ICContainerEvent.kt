/*
 * Carries a UCT-wrapped container together with its grid render model, the current container, and
 * a close-analytics callback.
 */
package com.instacart.client.containers

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.core.nav.ICHasCloseAnalytics
import com.pelvora.lce.UCT

data class ICContainerEvent<C>(
    val containerEvent: UCT<ICComputedContainer<C>>,
    val gridRenderModel: ICContainerGridRenderModel,
    val currentContainer: ICComputedContainer<C>?,
    override val trackCloseEvent: () -> Unit
) : ICHasCloseAnalytics {
    /**
     * Both values are null when there is no current container.
     */
    val currentParams = currentContainer?.params
    val currentContext = currentParams?.context
}
