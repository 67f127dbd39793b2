/*
 * Writes an OrderDelivery through an Apollo ResponseWriter, one field per call in the index order
 * of OrderDelivery.RESPONSE_FIELDS. The retailer, both addresses and each order item supply their
 * own marshallers, so writing recurses down the object tree.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderDeliveryMarshaller(val orderDelivery: GetOrderDeliveryByIdQuery.OrderDelivery) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[0], orderDelivery.__typename)
    // The id is a custom scalar, so its descriptor at index 1 is cast to CustomTypeField for
    // writeCustom; the cast throws if that entry is another kind of field.
    writer.writeCustom(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
        orderDelivery.id)
    writer.writeString(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[2], orderDelivery.receiptUrl)
    writer.writeObject(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[3], orderDelivery.retailer.marshaller())
    // closestRetailerAddress may be null, in which case a null marshaller is passed;
    // retailerAddress on the next call is dereferenced directly and must be present.
    writer.writeObject(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[4],
        orderDelivery.closestRetailerAddress?.marshaller())
    writer.writeObject(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[5],
        orderDelivery.retailerAddress.marshaller())
    // Each order item is written as one list entry through its own marshaller.
    writer.writeList(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[6], orderDelivery.orderItems, { value, listItemWriter ->
        value?.forEach { _item ->
          listItemWriter.writeObject(_item.marshaller())
        }
    })
  }
}
