/*
 * Serializes an Item by writing each field at the same RESPONSE_FIELDS index that Item.invoke
 * reads it from. Nested objects are delegated to their own marshaller classes.
 */
package com.instacart.client.replacements.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemMarshaller(
  val item: Item
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.RESPONSE_FIELDS[0], item.__typename)
    writer.writeBoolean(Item.RESPONSE_FIELDS[1], item.alcoholic)
    writer.writeString(Item.RESPONSE_FIELDS[2], item.name)
    // Both quantity-attribute fields are optional. When a value is null, ?.let yields a null
    // marshaller, which is passed to writeObject in its place.
    writer.writeObject(Item.RESPONSE_FIELDS[3], item.quantityAttributesEach?.let { QuantityAttributesEachMarshaller(it) })
    writer.writeObject(Item.RESPONSE_FIELDS[4], item.quantityAttributesWeight?.let { QuantityAttributesWeightMarshaller(it) })
    writer.writeObject(Item.RESPONSE_FIELDS[5], ViewSectionMarshaller(item.viewSection))
  }
}
