/*
 * Serializes a ReplacementsQuery.OrderItem field by field into a ResponseWriter, following the
 * index order of OrderItem.RESPONSE_FIELDS and passing its two nested objects to their
 * marshallers.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderItemMarshaller(val item: ReplacementsQuery.OrderItem): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[0], item.__typename)
    writeObject(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[1], item.currentItem.marshaller())
    writeObject(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[2], item.item.marshaller())
    // status is written as its rawValue string, not as the enum itself.
    writeString(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[3], item.status.rawValue)
    writeString(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[4], item.selectedQuantityType)
    writeDouble(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[5], item.selectedQuantityValue)
    writeDouble(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[6], item.pickedQuantityValue)
    // writeCustom requires a CustomTypeField, so slot 7 is cast, and any other field type in that
    // slot would throw ClassCastException.
    writeCustom(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, item.id)
  }
}
