/*
 * Holds one nutrition row's label, indent level, percentage and value text.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition.ids

data class ICNutritionRowDelegateFactoryIds(
    val label: String?,
    val level: Int,
    val percentage: String?,
    val value: String?,
)
