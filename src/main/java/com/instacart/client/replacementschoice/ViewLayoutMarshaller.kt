/*
 * Writes the type name, then nests the replacements modal through its own marshaller, which writes
 * its children in turn.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery.ViewLayout

// Writes a ViewLayout object to a response.
class ViewLayoutMarshaller(
  private val layout: ViewLayout
): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    // No safe call here: replacementsModal is always marshalled, unlike the optional children
    // inside it.
    writer.writeObject(ViewLayout.RESPONSE_FIELDS[1], layout.replacementsModal.marshaller())
  }
}
