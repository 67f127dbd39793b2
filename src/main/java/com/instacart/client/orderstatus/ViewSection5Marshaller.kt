/*
 * Writes a DeliveryQuery.ViewSection5: its typename, then its optional map icon image.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection5Marshaller(
    private val section: DeliveryQuery.ViewSection5
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ViewSection5.RESPONSE_FIELDS[0], section.__typename)
    // This uses MapIconImage1Marshaller, not MapIconImageMarshaller. A null image reaches
    // writeObject as null.
    writer.writeObject(DeliveryQuery.ViewSection5.RESPONSE_FIELDS[1], section.mapIconImage?.let { MapIconImage1Marshaller(it)
        })
  }
}
