/*
 * Reads a ViewLayout: a typename string, then a required OrderSatisfaction object that is parsed
 * by that type's invoke.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ViewLayoutReader : Function1<ResponseReader, OrderSatisfactionHighlightsQuery.ViewLayout> {
  override fun invoke(reader: ResponseReader): OrderSatisfactionHighlightsQuery.ViewLayout {
    val companion = OrderSatisfactionHighlightsQuery.ViewLayout.Companion
    val _RESPONSE_FIELDS = OrderSatisfactionHighlightsQuery.ViewLayout.RESPONSE_FIELDS
    val field0 = reader.readString(_RESPONSE_FIELDS.get(0))!!
    // readObject returns null when the field is absent. The !! then throws a NullPointerException
    // instead of building a ViewLayout with a missing part.
    val field1 = reader.readObject<OrderSatisfactionHighlightsQuery.OrderSatisfaction>(_RESPONSE_FIELDS.get(1)) {
      OrderSatisfactionHighlightsQuery.OrderSatisfaction.invoke(it)
    }!!
    return OrderSatisfactionHighlightsQuery.ViewLayout(field0, field1)
  }
}
