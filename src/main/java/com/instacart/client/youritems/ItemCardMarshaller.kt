/*
 * Writes an ItemCard's __typename and yourItemCardSizeAndroidVariant as strings at RESPONSE_FIELDS
 * indexes 0 and 1. Field indexes and property order must stay in step.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ItemCardMarshaller(
  private val card: YourItemsLayoutQuery.ItemCard,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourItemsLayoutQuery.ItemCard.RESPONSE_FIELDS[0], card.__typename)
    writer.writeString(YourItemsLayoutQuery.ItemCard.RESPONSE_FIELDS[1], card.yourItemCardSizeAndroidVariant)
  }
}
