/*
 * Builds a Notification from a response reader by reading each entry of
 * Notification.RESPONSE_FIELDS in index order and passing the values positionally to the
 * constructor. Nested objects and list items are read by their own reader functions.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Fields read with !! are required, so a null there throws a NullPointerException. Index 4 also
 * rejects any null item in its list.
 */
internal val NotificationReader: (ResponseReader) -> OrderDeliveryNotificationData.Notification = { reader ->
    val well = OrderDeliveryNotificationData.Notification.RESPONSE_FIELDS
    OrderDeliveryNotificationData.Notification(
        reader.readString(well[0])!!,
        reader.readString(well[1])!!,
        reader.readString(well[2]),
        reader.readString(well[3]),
        reader.readList(well[4], HeaderImagesListItemReader)!!.map { it!! },
        reader.readString(well[5]),
        reader.readString(well[6]),
        reader.readString(well[7])!!,
        reader.readString(well[8]),
        reader.readString(well[9]),
        reader.readObject(well[10], PrimaryActionClickTrackingEventReader),
        reader.readString(well[11]),
        reader.readString(well[12]),
        reader.readString(well[13]),
        reader.readObject(well[14], SecondaryActionClickTrackingEventReader),
        reader.readObject(well[15], ChevronClickTrackingEventReader),
        reader.readString(well[16])!!,
        reader.readObject(well[17], ViewTrackingEventReader)
    )
}
