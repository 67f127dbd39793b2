/*
 * Writes an OrderViewSection to a response writer in RESPONSE_FIELDS index order, handing the
 * nested order changes and notification to their own marshallers.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
    private val section: OrderDeliveryNotificationData.OrderViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val well = OrderDeliveryNotificationData.OrderViewSection.RESPONSE_FIELDS
        writer.writeString(well[0], section.__typename)
        writer.writeString(well[1], section.addToOrderSearchV4Variant)
        // An absent nested object yields a null marshaller, so writeObject gets null instead of an
        // object.
        writer.writeObject(well[2], section.orderChanges?.let { OrderChangesMarshaller(it) })
        writer.writeObject(well[3], section.notification?.let { NotificationMarshaller(it) })
        writer.writeString(well[4], section.createdAtAgoString)
        writer.writeString(well[5], section.orderSatisfactionVariant)
        // writeCustom needs a CustomTypeField, so index 6 is cast; the cast throws if that field
        // is declared as another kind.
        writer.writeCustom(well[6] as ResponseField.CustomTypeField, section.trackingProperties)
    }
}
