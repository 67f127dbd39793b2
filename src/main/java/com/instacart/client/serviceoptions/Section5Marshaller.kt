/*
 * Writes a Section5 into an Apollo ResponseWriter as three strings: __typename, content and name,
 * at indices 0 to 2 of its RESPONSE_FIELDS.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class Section5Marshaller(
  private val section: ServiceOptionsQuery.Section5
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = ServiceOptionsQuery.Section5.RESPONSE_FIELDS
    writer.writeString(fields[0], section.__typename)
    writer.writeString(fields[1], section.content)
    writer.writeString(fields[2], section.name)
  }
}
