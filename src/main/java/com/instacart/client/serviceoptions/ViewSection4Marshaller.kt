/*
 * Serializes a ViewSection4 into an Apollo ResponseWriter as a flat set of string fields. The
 * labels, tier name and icon come first, then three optional highlight colors, each under the
 * RESPONSE_FIELDS entry at the same index.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection4Marshaller(
  val section: ServiceOptionsQuery.ViewSection4,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    with(writer) {
      writeString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[0], section.__typename)
      writeString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[1], section.primaryLabelString)
      writeString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[2], section.secondaryLabelString)
      writeString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[3], section.tierNameString)
      writeString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[4], section.iconString)
      // Each color is written as its rawValue string. A missing color writes null for that field,
      // so each of the three color fields can be absent on its own.
      writeString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[5], section.iconHighlightColor?.rawValue)
      writeString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[6], section.primaryLabelHighlightColor?.rawValue)
      writeString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[7], section.secondaryLabelHighlightColor?.rawValue)
    }
  }
}
