/*
 * Writes a ViewSection as __typename, then the highlight icon image as a nested object through its
 * marshaller, then the title string. The writes follow RESPONSE_FIELDS index order from 0 to 2.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.ViewSection

public class ViewSectionMarshaller(
  private val section: ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection.RESPONSE_FIELDS[0], section.__typename)
    // There is no safe call here, so highlightIconImage has a non-null type.
    writer.writeObject(ViewSection.RESPONSE_FIELDS[1], section.highlightIconImage.marshaller())
    writer.writeString(ViewSection.RESPONSE_FIELDS[2], section.titleString)
  }
}
