/*
 * Writes a QuantityAttributesEach: first its __typename, then its required viewSection as a nested
 * object through EachViewSectionMarshaller. ItemMarshaller creates this only when
 * quantityAttributesEach is non-null.
 */
package com.instacart.client.replacements.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class QuantityAttributesEachMarshaller(
  val each: Item.QuantityAttributesEach
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.QuantityAttributesEach.RESPONSE_FIELDS[0], each.__typename)
    writer.writeObject(Item.QuantityAttributesEach.RESPONSE_FIELDS[1], EachViewSectionMarshaller(each.viewSection))
  }
}
