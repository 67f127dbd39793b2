/*
 * Writes a ViewSection3 to an Apollo ResponseWriter. It hands its three formatted-string children
 * to their own marshallers, so each nested object writes its own fields.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection3Marshaller(
  val section: ServiceOptionsQuery.ViewSection3,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    with(writer) {
      writeString(ServiceOptionsQuery.ViewSection3.RESPONSE_FIELDS[0], section.__typename)
      // The window and time-window objects are non-null here, so each one always produces a nested
      // marshaller.
      writeObject(ServiceOptionsQuery.ViewSection3.RESPONSE_FIELDS[1], section.windowStringFormatted.marshaller())
      writeObject(ServiceOptionsQuery.ViewSection3.RESPONSE_FIELDS[2], section.timeWindowStringFormatted.marshaller())
      // The description is optional, and a null description is written as a null object.
      writeObject(ServiceOptionsQuery.ViewSection3.RESPONSE_FIELDS[3], section.descriptionStringFormatted?.let { it.marshaller() })
    }
  }
}
