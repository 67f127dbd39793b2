/*
 * Writes the type name and then three optional child objects, each serialized by the child's own
 * marshaller.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery.ReplacementsModal

// Writes a ReplacementsModal object to a response; absent children are written as null.
class ReplacementsModalMarshaller(
  private val modal: ReplacementsModal
): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReplacementsModal.RESPONSE_FIELDS[0], modal.__typename)
    // The safe call yields null when carousel is absent, so writeObject receives null instead of a
    // marshaller; header and actions below follow the same rule.
    writer.writeObject(ReplacementsModal.RESPONSE_FIELDS[1], modal.carousel?.marshaller())
    writer.writeObject(ReplacementsModal.RESPONSE_FIELDS[2], modal.header?.marshaller())
    writer.writeObject(ReplacementsModal.RESPONSE_FIELDS[3], modal.actions?.marshaller())
  }
}
