/*
 * Writes DeliveryQuery.ViewSection1 as its type name and an optional main image serialized by
 * MainImageMarshaller.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
  val section: DeliveryQuery.ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    writer.writeObject(DeliveryQuery.ViewSection1.RESPONSE_FIELDS[1],
        section.mainImage?.let { MainImageMarshaller(it) }
      )
  }
}
