package com.instacart.client.orderchanges

import com.instacart.client.orderchanges.data.ICOrderChangesDataFormula
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.Type

/**
 * Rows of the order changes list plus the screen's visibility callbacks.
 */
data class ICOrderChangesRenderModel(
    val lce: Type<Unit, List<Any>, ICRetryableException>,
    val onDisplayed: (ICOrderChangesDataFormula.LifecycleEvent) -> Unit,
    val onViewAppeared: () -> Unit
)
