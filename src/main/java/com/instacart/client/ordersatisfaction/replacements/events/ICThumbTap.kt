/*
 * Pairs a tapped item's id with the replacements query data that held it.
 */
package com.instacart.client.ordersatisfaction.replacements.events

import com.instacart.client.replacements.ReplacementsQuery

internal data class ICThumbTap(
    val itemId: String,
    val data: ReplacementsQuery.Data
)
