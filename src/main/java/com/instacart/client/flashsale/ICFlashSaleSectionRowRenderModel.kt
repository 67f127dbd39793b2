/*
 * Render output of the flash sale formula: item card rows plus an optional countdown card whose
 * values are already clamped.
 */
package com.instacart.client.flashsale

data class ICFlashSaleSectionRowRenderModel(
    val rows: List<Any>,
    val upcomingSaleCard: UpcomingSaleCard?
) {
    data class UpcomingSaleCard(
        val title: String,
        val subtitle: String,
        val body: String,
        val days: Int,
        val hours: Int,
        val minutes: Int,
    )
}
