/*
 * Writes DeliveryQuery.ViewSection as its type name followed by the first-line and second-line
 * strings, each keyed by its index in ViewSection.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  val section: DeliveryQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(DeliveryQuery.ViewSection.RESPONSE_FIELDS[1], section.lineOneString)
    writer.writeString(DeliveryQuery.ViewSection.RESPONSE_FIELDS[2], section.lineTwoString)
  }
}
