/*
 * Writes a ViewSection back into a response, one value per entry of ViewSection.RESPONSE_FIELDS,
 * so the indexes here must stay in step with that array's order.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery.ViewSection

class ViewSectionMarshaller(val section: ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewSection.RESPONSE_FIELDS[0], section.__typename)
        // A null badge passes a null marshaller instead of skipping the field; deliveryValueProp
        // at index 7 is handled the same way.
        writer.writeObject(ViewSection.RESPONSE_FIELDS[1], section.badge?.let { badge -> AvailableRetailerBadgeMarshaller(badge) })
        writer.writeString(ViewSection.RESPONSE_FIELDS[2], section.deliveryString)
        writer.writeString(ViewSection.RESPONSE_FIELDS[3], section.pickupString)
        // StoreAttributesListWriter writes each element, and a null list gives no items.
        writer.writeList(ViewSection.RESPONSE_FIELDS[4], section.storeAttributes, StoreAttributesListWriter)
        writer.writeString(ViewSection.RESPONSE_FIELDS[5], section.alwaysOpenString)
        writer.writeString(ViewSection.RESPONSE_FIELDS[6], section.orderMinimumString)
        writer.writeObject(ViewSection.RESPONSE_FIELDS[7], section.deliveryValueProp?.let { value ->
            AvailableRetailerDeliveryValuePropMarshaller(value)
        })
    }
}
