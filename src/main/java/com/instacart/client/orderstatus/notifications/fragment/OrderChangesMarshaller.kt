/*
 * Writes an OrderChanges object as two response fields, its typename and its orderChangesV4Variant
 * string, at the positions given by OrderChanges.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class OrderChangesMarshaller(
  private val orderChanges: OrderDeliveryNotificationData.OrderChanges
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.OrderChanges.RESPONSE_FIELDS
    writer.writeString(fields[0], orderChanges.__typename)
    writer.writeString(fields[1], orderChanges.orderChangesV4Variant)
  }
}
