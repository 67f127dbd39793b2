/*
 * Carries a processor's new state, the operation involved, and a result that may be null.
 */
package com.instacart.client.api.store

import com.pelvora.lce.CT

data class ICProcessorEvent(
    val newState: ICProcessorFormula.ProcessorState,
    val operation: ICOperation,
    val result: CT<Any>?
)
