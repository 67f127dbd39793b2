/*
 * Serializes a ViewLayout back into response form. It writes the typename first, then the items,
 * store shop and collections objects, each through that object's own marshaller.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(private val viewLayout: CollectionsLayoutQuery.ViewLayout) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CollectionsLayoutQuery.ViewLayout.RESPONSE_FIELDS[0], viewLayout.__typename)
    // These field indices must line up with ViewLayout.RESPONSE_FIELDS, the same order used when
    // reading.
    writer.writeObject(CollectionsLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], viewLayout.items.marshaller())
    writer.writeObject(CollectionsLayoutQuery.ViewLayout.RESPONSE_FIELDS[2], viewLayout.storeShop.marshaller())
    writer.writeObject(CollectionsLayoutQuery.ViewLayout.RESPONSE_FIELDS[3], viewLayout.collections.marshaller())
  }
}
