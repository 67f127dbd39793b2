/*
 * Serializes a MessageStringFormatted object as its type name followed by its sections list.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class MessageStringFormattedMarshaller(
    private val messageStringFormatted: ServiceOptionsQuery.MessageStringFormatted
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ServiceOptionsQuery.MessageStringFormatted.RESPONSE_FIELDS[0], messageStringFormatted.__typename)
    // Items are written by an inline lambda rather than a shared writer object. A null list writes
    // nothing, and each entry uses its own marshaller.
    writer.writeList(ServiceOptionsQuery.MessageStringFormatted.RESPONSE_FIELDS[1], messageStringFormatted.sections) { list, listItemWriter ->
      list?.forEach { item ->
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
