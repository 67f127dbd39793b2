/*
 * Adapts HighlightReader to list elements, so that readList turns each entry of a highlights array
 * into a Highlight object.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object HighlightListItemReader :
    Function1<ResponseReader.ListItemReader, OrderSatisfactionHighlightsQuery.Highlight> {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<OrderSatisfactionHighlightsQuery.Highlight>(HighlightReader)
}
