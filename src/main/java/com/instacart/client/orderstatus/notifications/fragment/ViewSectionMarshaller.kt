/*
 * Writes a ViewSection in RESPONSE_FIELDS index order: the type name, then an optional redeemable
 * banner handed to RedeemableBannerMarshaller, then the appeasement type string.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
    private val section: OrderDeliveryNotificationData.ViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val well = OrderDeliveryNotificationData.ViewSection.RESPONSE_FIELDS
        writer.writeString(well[0], section.__typename)
        // A missing banner gives writeObject a null marshaller instead of an object.
        writer.writeObject(well[1], section.redeemableBanner?.let { RedeemableBannerMarshaller(it) })
        writer.writeString(well[2], section.appeasementTypeString)
    }
}
