/*
 * Describes one handoff step: id, optional number, name, completion and expansion flags, and
 * optional callbacks.
 */
package com.instacart.client.deliveryhandoff

data class ICDeliveryHandoffStep(
    val id: String,
    val stepNumber: String?,
    val stepName: String,
    val isComplete: Boolean,
    val isExpanded: Boolean,
    val requestExpanded: (() -> Unit)?,
    val headerAction: (() -> Unit)?
)
