/*
 * Writes an Actions value into an Apollo response writer, one field at a time, in the positional
 * order of its RESPONSE_FIELDS array.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActionsMarshaller(
  private val actions: OrderDeliveryNotificationData.Actions
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.Actions.RESPONSE_FIELDS
    writer.writeString(fields[0], actions.__typename)
    // trackOrderUrl is passed through as is, so it may be null.
    writer.writeString(fields[1], actions.trackOrderUrl)
  }
}
