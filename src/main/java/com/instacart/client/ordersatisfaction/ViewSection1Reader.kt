/*
 * Reads a ViewSection1 from two required string fields. OrderFeedbackReader uses it for the
 * feedback's nested section.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ViewSection1Reader : Function1<ResponseReader, OrderSatisfactionHighlightsQuery.ViewSection1> {
  override fun invoke(reader: ResponseReader): OrderSatisfactionHighlightsQuery.ViewSection1 {
    val companion = OrderSatisfactionHighlightsQuery.ViewSection1.Companion
    val _RESPONSE_FIELDS = OrderSatisfactionHighlightsQuery.ViewSection1.RESPONSE_FIELDS
    // Both reads use !!, so a null in either string throws instead of producing a ViewSection1.
    val field0 = reader.readString(_RESPONSE_FIELDS.get(0))!!
    val field1 = reader.readString(_RESPONSE_FIELDS.get(1))!!
    return OrderSatisfactionHighlightsQuery.ViewSection1(field0, field1)
  }
}
