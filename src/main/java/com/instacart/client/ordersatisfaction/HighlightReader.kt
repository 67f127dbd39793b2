package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrderIssuesHighlightVariant

/**
 * Reads a Highlight; every field is required and a null value throws.
 */
internal object HighlightReader : Function1<ResponseReader, OrderSatisfactionHighlightsQuery.Highlight> {
  override fun invoke(reader: ResponseReader): OrderSatisfactionHighlightsQuery.Highlight {
    val companion = OrderSatisfactionHighlightsQuery.Highlight.Companion
    val _RESPONSE_FIELDS = OrderSatisfactionHighlightsQuery.Highlight.RESPONSE_FIELDS
    val field0 = reader.readString(_RESPONSE_FIELDS.get(0))!!
    // Raw values with no matching variant fall back to UNKNOWN__
    val field1 = reader.readString(_RESPONSE_FIELDS.get(1))!!.let { value ->
      OrderIssuesHighlightVariant.values().find { it.rawValue == value } ?: OrderIssuesHighlightVariant.UNKNOWN__
    }
    val field2 = reader.readBoolean(_RESPONSE_FIELDS.get(2))!!
    // The nested section must be present; ViewSection's own reader then enforces its required fields.
    val field3 = reader.readObject<OrderSatisfactionHighlightsQuery.ViewSection>(_RESPONSE_FIELDS.get(3)) {
      OrderSatisfactionHighlightsQuery.ViewSection(it)
    }!!
    return OrderSatisfactionHighlightsQuery.Highlight(field0, field1, field2, field3)
  }
}
