/*
 * Reads a ViewSection from three fields in RESPONSE_FIELDS order: a typename, a required
 * HighlightIconImage built by that type's invoke, and a required string.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ViewSectionReader : Function1<ResponseReader, OrderSatisfactionHighlightsQuery.ViewSection> {
  override fun invoke(reader: ResponseReader): OrderSatisfactionHighlightsQuery.ViewSection {
    val companion = OrderSatisfactionHighlightsQuery.ViewSection.Companion
    val _RESPONSE_FIELDS = OrderSatisfactionHighlightsQuery.ViewSection.RESPONSE_FIELDS
    val field0 = reader.readString(_RESPONSE_FIELDS.get(0))!!
    // The icon image is required. If it is absent, !! throws and no ViewSection is returned.
    val field1 = reader.readObject<OrderSatisfactionHighlightsQuery.HighlightIconImage>(_RESPONSE_FIELDS.get(1)) {
      OrderSatisfactionHighlightsQuery.HighlightIconImage.invoke(it)
    }!!
    // Field 2 is read last to match its position in RESPONSE_FIELDS. A null value throws.
    val field2 = reader.readString(_RESPONSE_FIELDS.get(2))!!
    return OrderSatisfactionHighlightsQuery.ViewSection(field0, field1, field2)
  }
}
