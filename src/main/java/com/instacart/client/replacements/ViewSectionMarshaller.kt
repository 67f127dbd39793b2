/*
 * Writes a ViewSection into a ResponseWriter as two strings, with __typename at field index 0 and
 * experimentVariant at index 1, in RESPONSE_FIELDS order.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  private val fragment: ReplacementsQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReplacementsQuery.ViewSection.RESPONSE_FIELDS[0], fragment.__typename)
    writer.writeString(ReplacementsQuery.ViewSection.RESPONSE_FIELDS[1], fragment.experimentVariant)
  }
}
