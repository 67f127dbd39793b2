/*
 * Holds a title row's label and amount; isSavings switches TotalsTitleBinder to the promotional
 * color.
 */
package com.instacart.client.orderstatus.totals.lines

data class ICTotalsTitleRenderModel(
    val label: String,
    val amount: String,
    val isSavings: Boolean = false
)
