/*
 * Holds the flash-sale item ids to show, plus an optional upcoming-sale card with its start time.
 */
package com.instacart.client.flashsale.repo

import org.threeten.bp.Instant

data class ICFlashSaleInfo(
    val itemIds: List<String>,
    val upcomingSale: UpcomingSaleCard?
) {
    data class UpcomingSaleCard constructor(
        val title: String,
        val subtitle: String,
        val body: String,
        val saleStartsAt: Instant
    )
}
