/*
 * Writes an OrderDeliveryReturn through a ResponseWriter: its type name, its status, then each
 * return unit as an object through that unit's own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderDeliveryReturnMarshaller(val orderDeliveryReturn: GetOrderDeliveryByIdQuery.OrderDeliveryReturn) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.OrderDeliveryReturn.RESPONSE_FIELDS[0],
        orderDeliveryReturn.__typename)
    // The status enum is written as its rawValue string rather than as the enum itself.
    writer.writeString(GetOrderDeliveryByIdQuery.OrderDeliveryReturn.RESPONSE_FIELDS[1],
        orderDeliveryReturn.status.rawValue)
    writer.writeList(GetOrderDeliveryByIdQuery.OrderDeliveryReturn.RESPONSE_FIELDS[2],
        orderDeliveryReturn.returnUnits, { value, listItemWriter ->
        value?.forEach { _item ->
          listItemWriter.writeObject(_item.marshaller())
        }
    })
  }
}
