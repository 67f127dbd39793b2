/*
 * Writes a StoreShop to an Apollo ResponseWriter: its __typename string, then its optional item
 * carousel as a nested object.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.StoreShop

class StoreShopFieldMarshaller(private val shop: StoreShop) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(StoreShop.RESPONSE_FIELDS[0], shop.__typename)
        // A null itemCarousel hands writeObject a null marshaller. Otherwise the carousel
        // marshaller writes the nested fields.
        writer.writeObject(StoreShop.RESPONSE_FIELDS[1], shop.itemCarousel?.let { CollectionsLayoutQueryItemCarouselMarshaller(it) })
    }
}
