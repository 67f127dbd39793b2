/*
 * Writes an ItemCarousel back out as a response object, made of its typename and its header arrow
 * layout variant.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.storefront.StorefrontPlacementsQuery.ItemCarousel

class ItemCarouselMarshaller(
  val carousel: ItemCarousel
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Indexes 0 and 1 must match the order in which ItemCarouselReader reads the same fields.
    writer.writeString(ItemCarousel.RESPONSE_FIELDS[0], carousel.__typename)
    writer.writeString(ItemCarousel.RESPONSE_FIELDS[1], carousel.headerArrowLayoutVariant)
  }
}
