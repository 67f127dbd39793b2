/*
 * Writes a Notification back into Apollo's response format, pairing each value with the matching
 * entry of Notification.RESPONSE_FIELDS by index. Header images and tracking events are nested
 * objects, so each is handed to its own marshaller for the writer to run.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class NotificationMarshaller(
  private val notification: OrderDeliveryNotificationData.Notification
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each index below must match the order of RESPONSE_FIELDS; a mismatched index writes a value
    // under another field's name.
    val fields = OrderDeliveryNotificationData.Notification.RESPONSE_FIELDS
    writer.writeString(fields[0], notification.__typename)
    writer.writeString(fields[1], notification.headerString)
    writer.writeString(fields[2], notification.headerAltString)
    writer.writeString(fields[3], notification.subheaderString)
    writer.writeList(fields[4], notification.headerImages) { value, listItemWriter ->
      if (value != null) {
        for (item in value) {
          listItemWriter.writeObject(HeaderImageMarshaller(item))
        }
      }
    }
    writer.writeString(fields[5], notification.bodyString)
    writer.writeString(fields[6], notification.bodyAltString)
    writer.writeString(fields[7], notification.bodyVariant)
    writer.writeString(fields[8], notification.primaryActionVariant)
    writer.writeString(fields[9], notification.primaryActionLabelString)
    // An absent optional tracking event becomes a null marshaller through the safe call, so
    // writeObject receives null for that field instead of an object.
    writer.writeObject(fields[10], notification.primaryActionClickTrackingEvent?.let { PrimaryActionClickTrackingEventMarshaller(it) })
    writer.writeString(fields[11], notification.ratingAriaLabelString)
    writer.writeString(fields[12], notification.secondaryActionVariant)
    writer.writeString(fields[13], notification.secondaryActionLabelString)
    writer.writeObject(fields[14],
        notification.secondaryActionClickTrackingEvent?.let { SecondaryActionClickTrackingEventMarshaller(it) })
    writer.writeObject(fields[15], notification.chevronClickTrackingEvent?.let { ChevronClickTrackingEventMarshaller(it) })
    writer.writeString(fields[16], notification.titleString)
    writer.writeObject(fields[17], notification.viewTrackingEvent?.let { ViewTrackingEventMarshaller(it) })
  }
}
