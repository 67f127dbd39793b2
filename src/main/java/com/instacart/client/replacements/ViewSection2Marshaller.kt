/*
 * Writes a ViewSection2 into a ResponseWriter as two strings, with __typename at field index 0 and
 * deliveredAtFullString at index 1, in RESPONSE_FIELDS order.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection2Marshaller(
  private val fragment: ReplacementsQuery.ViewSection2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReplacementsQuery.ViewSection2.RESPONSE_FIELDS[0], fragment.__typename)
    writer.writeString(ReplacementsQuery.ViewSection2.RESPONSE_FIELDS[1], fragment.deliveredAtFullString)
  }
}
