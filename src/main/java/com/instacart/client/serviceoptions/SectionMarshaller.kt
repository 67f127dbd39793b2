/*
 * Writes a Section as two strings, __typename and content, at indices 0 and 1 of its
 * RESPONSE_FIELDS. MessageStringFormattedSectionsWriter uses it for each list item.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SectionMarshaller(
  private val section: ServiceOptionsQuery.Section
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = ServiceOptionsQuery.Section.RESPONSE_FIELDS
    writer.writeString(fields[0], section.__typename)
    writer.writeString(fields[1], section.content)
  }
}
