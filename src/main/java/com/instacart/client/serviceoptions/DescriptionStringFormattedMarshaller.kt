/*
 * Serializes a formatted description into a response: it writes the type name as a string field,
 * then passes the sections list to DescriptionSectionsWriter, which writes each section.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DescriptionStringFormattedMarshaller(
  private val ServiceDescriptionMarshaller: ServiceOptionsQuery.DescriptionStringFormatted
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ServiceOptionsQuery.DescriptionStringFormatted.RESPONSE_FIELDS[0], ServiceDescriptionMarshaller.__typename)
    // The fields are written in RESPONSE_FIELDS order, index 0 and then index 1.
    writer.writeList(ServiceOptionsQuery.DescriptionStringFormatted.RESPONSE_FIELDS[1], ServiceDescriptionMarshaller.sections, DescriptionSectionsWriter)
  }
}
