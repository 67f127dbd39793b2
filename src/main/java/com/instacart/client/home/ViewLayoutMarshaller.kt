/*
 * Writes a HomeLayoutQuery.ViewLayout as its __typename followed by the globalHome and
 * globalSearchBar objects, each serialized by its own marshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(val layout: HomeLayoutQuery.ViewLayout) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    // Both nested objects are dereferenced without ?., so neither is ever written as null here.
    writer.writeObject(HomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], layout.globalHome.marshaller())
    writer.writeObject(HomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[2], layout.globalSearchBar.marshaller())
  }
}
