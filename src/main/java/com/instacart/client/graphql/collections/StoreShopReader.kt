/*
 * Reads a StoreShop as a required typename and an optional item carousel, and hands the carousel
 * to ItemCarouselReader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreShopReader : (ResponseReader) -> CollectionsLayoutQuery.StoreShop {
  override fun invoke(reader: ResponseReader): CollectionsLayoutQuery.StoreShop {
    return CollectionsLayoutQuery.StoreShop(
        reader.readString(CollectionsLayoutQuery.StoreShop.RESPONSE_FIELDS[0])!!,
        reader.readObject(CollectionsLayoutQuery.StoreShop.RESPONSE_FIELDS[1], ItemCarouselReader)
    )
  }
}
