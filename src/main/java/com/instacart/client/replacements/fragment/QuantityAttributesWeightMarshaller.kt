/*
 * Writes a QuantityAttributesWeight: first its __typename, then its ViewSection1 as a nested
 * object through WeightViewSectionMarshaller. ItemMarshaller creates this only when
 * quantityAttributesWeight is non-null.
 */
package com.instacart.client.replacements.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class QuantityAttributesWeightMarshaller(
  val weight: Item.QuantityAttributesWeight
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.QuantityAttributesWeight.RESPONSE_FIELDS[0], weight.__typename)
    writer.writeObject(Item.QuantityAttributesWeight.RESPONSE_FIELDS[1], WeightViewSectionMarshaller(weight.viewSection))
  }
}
