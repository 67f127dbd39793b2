/*
 * Writes a DeliveryQuery.ViewSection4: its typename, then its optional map icon image through
 * MapIconImageMarshaller.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection4Marshaller(
    private val section: DeliveryQuery.ViewSection4
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ViewSection4.RESPONSE_FIELDS[0], section.__typename)
    // When mapIconImage is null, the ?.let yields null, so writeObject receives null for the
    // field.
    writer.writeObject(DeliveryQuery.ViewSection4.RESPONSE_FIELDS[1], section.mapIconImage?.let { MapIconImageMarshaller(it)
        })
  }
}
