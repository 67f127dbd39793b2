/*
 * Writes a header's type name and its running-low text as strings, pairing each value with the
 * header's response field at the same index.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeaderMarshaller(val header: GoldilocksReplacementsQuery.Header) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val RESPONSE_FIELDS = GoldilocksReplacementsQuery.Header.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], header.__typename)
    writer.writeString(RESPONSE_FIELDS[1], header.itemRunningLowString)
  }
}
