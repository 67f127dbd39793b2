/*
 * Writes a WindowStringFormatted into a response writer: first its typename, then its sections
 * list, with each element marshalled as a nested object.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class WindowStringFormattedMarshaller(
    private val `data`: ServiceOptionsQuery.WindowStringFormatted
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Fields are written in RESPONSE_FIELDS order, index 0 then 1.
    writer.writeString(ServiceOptionsQuery.WindowStringFormatted.RESPONSE_FIELDS[0],
        data.__typename)
    writer.writeList(ServiceOptionsQuery.WindowStringFormatted.RESPONSE_FIELDS[1], data.sections) { values, listItemWriter ->
      values?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
  }
}
