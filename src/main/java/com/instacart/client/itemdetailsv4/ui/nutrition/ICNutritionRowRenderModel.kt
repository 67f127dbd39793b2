/*
 * One nutrition table row; a level above zero makes the binder show its spacer view.
 */
package com.instacart.client.itemdetailsv4.ui.nutrition

data class ICNutritionRowRenderModel(
    val label: String?,
    val level: Int,
    val percentage: String?,
    val value: String?
)
