/*
 * Builds the query's Data from a response reader by reading the view layout and the order feedback
 * from RESPONSE_FIELDS entries 0 and 1. Each nested object is built by its own reader constructor.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data adapter implementation for [OrderSatisfactionHighlightsQuery].
 */
public class OrderSatisfactionHighlightsQueryResponseFieldMapper :
    ResponseFieldMapper<OrderSatisfactionHighlightsQuery.Data> {
  override fun map(responseReader: ResponseReader): OrderSatisfactionHighlightsQuery.Data {
    // The !! makes a missing viewLayout throw a NullPointerException instead of returning Data.
    val viewLayout = responseReader.readObject<OrderSatisfactionHighlightsQuery.ViewLayout>(
      OrderSatisfactionHighlightsQuery.Data.RESPONSE_FIELDS[0]
    ) { reader ->
      OrderSatisfactionHighlightsQuery.ViewLayout(reader)
    }!!
    // There is no !! here, so a null orderFeedback is passed on to Data as null.
    val orderFeedback = responseReader.readObject<OrderSatisfactionHighlightsQuery.OrderFeedback>(
      OrderSatisfactionHighlightsQuery.Data.RESPONSE_FIELDS[1]
    ) { reader ->
      OrderSatisfactionHighlightsQuery.OrderFeedback(reader)
    }
    return OrderSatisfactionHighlightsQuery.Data(
      viewLayout = viewLayout,
      orderFeedback = orderFeedback
    )
  }
}
