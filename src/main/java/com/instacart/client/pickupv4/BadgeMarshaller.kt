/*
 * Writes a Badge's typename, label and background color to a ResponseWriter in RESPONSE_FIELDS
 * order.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class BadgeMarshaller(
    val badge: AvailablePickupRetailerServicesQuery.Badge
) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        val fields = AvailablePickupRetailerServicesQuery.Badge.RESPONSE_FIELDS
        writer.writeString(fields[0], badge.__typename)

        writer.writeString(fields[1], badge.labelString)

        // backgroundColor is written as its rawValue, the form writeString takes.
        writer.writeString(fields[2], badge.backgroundColor.rawValue)
    }

}
