/*
 * Writes a StoreShop as its typename plus an optional item carousel object.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.storefront.StorefrontPlacementsQuery.StoreShop

class StoreShopMarshaller(
  val shop: StoreShop
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(StoreShop.RESPONSE_FIELDS[0], shop.__typename)
    // A null itemCarousel gives writeObject a null marshaller instead of wrapping it in an
    // ItemCarouselMarshaller.
    writer.writeObject(StoreShop.RESPONSE_FIELDS[1], shop.itemCarousel?.let { ItemCarouselMarshaller(it) })
  }
}
