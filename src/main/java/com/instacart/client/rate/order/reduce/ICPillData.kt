/*
 * Identifies a pill by its key together with its list of steps.
 */
package com.instacart.client.rate.order.reduce

data class ICPillData(
    val steps: List<String>,
    val key: String,
)
