/*
 * Serialises an OrderDeliveryDataOrderItem into a ResponseWriter. It writes the fields in the same
 * index order as the descriptors that invoke reads. Scalars are written directly. Each nested
 * object is written through its own marshaller under its field key.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderDeliveryDataOrderItemMarshaller(
  private val orderItem: OrderDeliveryDataOrderItem
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderDeliveryDataOrderItem.RESPONSE_FIELDS[0], orderItem.__typename)
    // This cast matches the one in invoke, since writeCustom takes a CustomTypeField for the ID
    // type.
    writer.writeCustom(OrderDeliveryDataOrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderItem.id)
    // The enum is stored as its rawValue string, the same form invoke passes to safeValueOf.
    writer.writeString(OrderDeliveryDataOrderItem.RESPONSE_FIELDS[2], orderItem.status.rawValue)
    OrderDeliveryDataOrderItem.RESPONSE_FIELDS[3].let { field ->
      val fragment = orderItem.item
      // Unlike fragments, nested objects are written under their field key, so item lands under
      // the item descriptor.
      writer.writeObject(field, OrderDeliveryDataItemMarshaller(fragment))
    }
    OrderDeliveryDataOrderItem.RESPONSE_FIELDS[4].let { field ->
      val fragment = orderItem.currentItem
      // Same pattern as item: currentItem is written under index 4 through its own marshaller.
      writer.writeObject(field, OrderDeliveryDataCurrentItemMarshaller(fragment))
    }
  }
}
