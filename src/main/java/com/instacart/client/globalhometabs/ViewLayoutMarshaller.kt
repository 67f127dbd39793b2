/*
 * Writes a ViewLayout as its typename followed by the globalNav object, which GlobalNavMarshaller
 * fills in. Data.marshaller reaches this on every write because viewLayout is required.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(

    private val layout: GlobalHomeLayoutQuery.ViewLayout
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GlobalHomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    writer.writeObject(GlobalHomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], GlobalNavMarshaller(layout.globalNav))
  }
}
