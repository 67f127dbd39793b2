/*
 * Writes a General value to an Apollo response writer as two strings: the type name and
 * viewTrackingEventName, under RESPONSE_FIELDS entries zero and one.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class GeneralMarshaller(
  private val general: DeliveryQuery.General
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = DeliveryQuery.General.RESPONSE_FIELDS
    writer.writeString(fields[0], general.__typename)
    writer.writeString(fields[1], general.viewTrackingEventName)
  }
}
