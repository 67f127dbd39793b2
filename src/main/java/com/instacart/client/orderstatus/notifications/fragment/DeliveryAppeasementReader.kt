/*
 * Reads a delivery appeasement, using the field order that DeliveryAppeasementMarshaller writes,
 * and passes the nested view section to ViewSectionReader.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object DeliveryAppeasementReader : (ResponseReader) -> OrderDeliveryNotificationData.DeliveryAppeasement {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.DeliveryAppeasement {
    val fields = OrderDeliveryNotificationData.DeliveryAppeasement.RESPONSE_FIELDS
    // Both fields are required, so a missing typename or view section throws at its !! and no
    // partial object is built.
    return OrderDeliveryNotificationData.DeliveryAppeasement(
          reader.readString(fields[0])!!,
          reader.readObject<OrderDeliveryNotificationData.ViewSection>(fields[1], ViewSectionReader)!!
        )
  }
}
