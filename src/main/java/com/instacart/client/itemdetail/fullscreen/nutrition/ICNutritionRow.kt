/*
 * Holds one nutrition table row's texts; a level above zero shows an indent spacer.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition

internal data class ICNutritionRow(
    val label: String?,
    val level: Int,
    val percentage: String?,
    val value: String?
)
