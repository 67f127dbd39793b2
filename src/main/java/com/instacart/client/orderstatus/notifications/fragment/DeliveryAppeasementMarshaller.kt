/*
 * Writes a delivery appeasement: first its typename, then its view section as a nested object.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DeliveryAppeasementMarshaller(
  private val appeasement: OrderDeliveryNotificationData.DeliveryAppeasement
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.DeliveryAppeasement.RESPONSE_FIELDS
    writer.writeString(fields[0], appeasement.__typename)
    // Each call builds a new ViewSectionMarshaller, and the view section is written under the
    // second field entry.
    writer.writeObject(fields[1], ViewSectionMarshaller(appeasement.viewSection))
  }
}
