/*
 * Adapts DeliveryAppeasementReader for list fields, so that each list element is read as one
 * delivery appeasement object.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object DeliveryAppeasementListItemReader : (ResponseReader.ListItemReader) -> OrderDeliveryNotificationData.DeliveryAppeasement {
  override fun invoke(reader: ResponseReader.ListItemReader): OrderDeliveryNotificationData.DeliveryAppeasement = reader.readObject(DeliveryAppeasementReader)
}
