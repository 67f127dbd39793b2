/*
 * Writes a ViewLayout back out through a response writer in RESPONSE_FIELDS order. The items,
 * storefront and store shop objects are passed to their own marshallers.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
  private val layout: StorefrontPlacementsQuery.ViewLayout,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(StorefrontPlacementsQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    // Each nested object is written by a marshaller built around the layout's value for that
    // field.
    writer.writeObject(StorefrontPlacementsQuery.ViewLayout.RESPONSE_FIELDS[1], ItemsMarshaller(layout.items))
    writer.writeObject(StorefrontPlacementsQuery.ViewLayout.RESPONSE_FIELDS[2], StorefrontMarshaller(layout.storefront))
    writer.writeObject(StorefrontPlacementsQuery.ViewLayout.RESPONSE_FIELDS[3], StoreShopMarshaller(layout.storeShop))
  }
}
