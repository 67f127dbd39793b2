/*
 * Writes an ItemCarousel as two strings: its type name and its header arrow layout variant.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionsLayoutQueryItemCarouselMarshaller(@JvmField val carousel:
    CollectionsLayoutQuery.ItemCarousel) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Field positions come from ItemCarousel.RESPONSE_FIELDS, so index 1 must stay the header
    // arrow layout variant.
    val fields = CollectionsLayoutQuery.ItemCarousel.RESPONSE_FIELDS
    writer.writeString(fields[0], carousel.__typename)
    writer.writeString(fields[1], carousel.headerArrowLayoutVariant)
  }
}
