/*
 * Pairs a step id with that step's optional map of values.
 */
package com.instacart.client.deliveryhandoff

data class StepSelection(
    val stepId: String,
    val stepValues: Map<String, Any>?
)
