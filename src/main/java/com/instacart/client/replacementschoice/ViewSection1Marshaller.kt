/*
 * Writes two string fields, type name then unit string, pairing each value with the
 * RESPONSE_FIELDS entry at the same index.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery.ViewSection1

// Writes a ViewSection1 object to a response.
class ViewSection1Marshaller(
  private val section: ViewSection1
): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    // Reordering ViewSection1.RESPONSE_FIELDS would write unitString under the wrong field.
    writer.writeString(ViewSection1.RESPONSE_FIELDS[1], section.unitString)
  }
}
