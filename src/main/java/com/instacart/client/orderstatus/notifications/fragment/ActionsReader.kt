/*
 * Builds an Actions value from a response reader, reading each field by its position in
 * RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ActionsReader : (ResponseReader) -> OrderDeliveryNotificationData.Actions {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.Actions {
    val fields = OrderDeliveryNotificationData.Actions.RESPONSE_FIELDS
    // A null typename throws at the !!, but a null trackOrderUrl is allowed.
    return OrderDeliveryNotificationData.Actions(
          reader.readString(fields[0])!!,
          reader.readString(fields[1])
        )
  }
}
