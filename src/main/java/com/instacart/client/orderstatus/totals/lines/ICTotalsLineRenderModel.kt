/*
 * Carries the label, amount, color resource and font that TotalsLineBinder applies to one row.
 */
package com.instacart.client.orderstatus.totals.lines

data class ICTotalsLineRenderModel(
    val label: String,
    val amount: String,
    val color: Int,
    val font: Int
)
