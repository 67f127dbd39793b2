/*
 * Describes a rating option by its steps, an optional id and an optional computed action.
 */
package com.instacart.client.rate.order.reduce

data class ICRatingOptionData(
    val steps: List<String>,
    val id: String?,
    val computedAction: ICComputedAction?,
)
