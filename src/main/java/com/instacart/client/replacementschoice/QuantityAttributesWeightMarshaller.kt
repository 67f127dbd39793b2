/*
 * Serializes a weight by writing its type name, then nesting the view section through that
 * section's own marshaller.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery.QuantityAttributesWeight

// Writes a QuantityAttributesWeight object to a response.
class QuantityAttributesWeightMarshaller(
  private val weight: QuantityAttributesWeight
): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Indices must follow RESPONSE_FIELDS order; reordering that array would pair these values
    // with the wrong fields.
    writer.writeString(QuantityAttributesWeight.RESPONSE_FIELDS[0], weight.__typename)
    writer.writeObject(QuantityAttributesWeight.RESPONSE_FIELDS[1], weight.viewSection.marshaller())
  }
}
