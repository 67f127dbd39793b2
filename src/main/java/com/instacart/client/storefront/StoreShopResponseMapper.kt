/*
 * Reads a StoreShop from a response. The type name is required and throws if null, while the item
 * carousel may be absent and then stays null.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader

object StoreShopResponseMapper : (ResponseReader) -> StorefrontPlacementsQuery.StoreShop {
  override fun invoke(reader: ResponseReader): StorefrontPlacementsQuery.StoreShop {
    val field0 = reader.readString(StorefrontPlacementsQuery.StoreShop.RESPONSE_FIELDS[0])!!
    val field1 = reader.readObject(StorefrontPlacementsQuery.StoreShop.RESPONSE_FIELDS[1], ItemCarouselReader)
    return StorefrontPlacementsQuery.StoreShop(
        __typename = field0,
        itemCarousel = field1,
    )
  }
}
