/*
 * Parses an OrderFeedback from a response. It reads seven fields in RESPONSE_FIELDS order and
 * hands the highlights list to HighlightListItemReader and the nested section to
 * ViewSection1Reader.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object OrderFeedbackReader : Function1<ResponseReader, OrderSatisfactionHighlightsQuery.OrderFeedback> {
  override fun invoke(reader: ResponseReader): OrderSatisfactionHighlightsQuery.OrderFeedback {
    val companion = OrderSatisfactionHighlightsQuery.OrderFeedback.Companion
    val _RESPONSE_FIELDS = OrderSatisfactionHighlightsQuery.OrderFeedback.RESPONSE_FIELDS
    val field0 = reader.readString(_RESPONSE_FIELDS.get(0))!!
    // Field 1 is a custom scalar that is decoded as a String. A null value throws.
    val field1 = reader.readCustomType<String>(_RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField)!!
    // The list as a whole may be absent, which leaves field2 null. Any null element inside a list
    // that is present throws.
    val field2 = reader.readList(_RESPONSE_FIELDS.get(2), HighlightListItemReader)?.map { it!! }
    val field3 = reader.readObject(_RESPONSE_FIELDS.get(3), ViewSection1Reader)!!
    // Fields 4 to 6 are required booleans. A missing value fails the !! check.
    val field4 = reader.readBoolean(_RESPONSE_FIELDS.get(4))!!
    val field5 = reader.readBoolean(_RESPONSE_FIELDS.get(5))!!
    val field6 = reader.readBoolean(_RESPONSE_FIELDS.get(6))!!
    return OrderSatisfactionHighlightsQuery.OrderFeedback(field0, field1, field2, field3, field4, field5, field6)
  }
}
