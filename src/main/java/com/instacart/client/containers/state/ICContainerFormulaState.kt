package com.instacart.client.containers.state

import com.instacart.client.containers.ICComputedContainer
import com.pelvora.lce.UCT

/**
 * The container shown ([container], kept through reloads and errors) and the last fetch event.
 */
data class ICContainerFormulaState<C>(
    val container: ICComputedContainer<C>? = null,
    val containerEvent: UCT<ICComputedContainer<C>>? = null
)
