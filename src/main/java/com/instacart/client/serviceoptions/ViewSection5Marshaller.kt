/*
 * Writes a ViewSection5 to an Apollo ResponseWriter. The description and title go out as plain
 * strings, and the error-state image between them is written by its own nested marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection5Marshaller(
  val section: ServiceOptionsQuery.ViewSection5,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    with(writer) {
      writeString(ServiceOptionsQuery.ViewSection5.RESPONSE_FIELDS[0], section.__typename)
      writeString(ServiceOptionsQuery.ViewSection5.RESPONSE_FIELDS[1], section.descriptionString)
      // The image is read here without a null check, so this field always gets a nested
      // marshaller.
      writeObject(ServiceOptionsQuery.ViewSection5.RESPONSE_FIELDS[2], section.errorStateImage.marshaller())
      writeString(ServiceOptionsQuery.ViewSection5.RESPONSE_FIELDS[3], section.titleString)
    }
  }
}
