/*
 * Pairs a tapped highlight pill variant with the highlights query data, which may be null.
 */
package com.instacart.client.ordersatisfaction.highlights.events

import com.instacart.client.graphql.core.type.OrderIssuesHighlightVariant
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery

data class ICPillTapEvent(
    val pill: OrderIssuesHighlightVariant,
    val data: OrderSatisfactionHighlightsQuery.Data?
)
