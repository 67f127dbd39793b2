/*
 * Builds an ItemCarousel from its typename and header arrow layout variant fields.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.StorefrontPlacementsQuery.ItemCarousel

object ItemCarouselReader : (ResponseReader) -> ItemCarousel {

  override fun invoke(reader: ResponseReader): ItemCarousel {
    // Both strings are required, and the !! throws a NullPointerException if either is missing
    // from the response.
    return ItemCarousel(reader.readString(ItemCarousel.RESPONSE_FIELDS[0])!!, reader.readString(ItemCarousel.RESPONSE_FIELDS[1])!!)
  }
}
