/*
 * Holds the checkout rows and the id of the expanded step, and finds the steps still left to
 * complete.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.models.ICIdentifiable

data class ICCheckoutRowState(
    val rows: List<ICIdentifiable>,
    val expandedStepId: String?
) {
    /**
     * Returns incomplete ICCheckoutStep rows in their row order. The filtering runs eagerly,
     * before the result is wrapped as a sequence.
     */
    fun incompleteSteps(): Sequence<ICCheckoutStep<*, *>> {
        return rows
            .filterIsInstance<ICCheckoutStep<*, *>>()
            .filter { it.isIncomplete }
            .asSequence()
    }
}
