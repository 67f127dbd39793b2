/*
 * Serializes a HomeLayoutQuery.Retailers through an Apollo ResponseWriter across eleven
 * RESPONSE_FIELDS slots. Plain strings, including the two variant strings, are written directly.
 * The three nullable tracking events are each wrapped in their own marshaller and written as
 * nested objects.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailersMarshaller(val retailers: HomeLayoutQuery.Retailers) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Values are tied to descriptors by index, from 0 to 10. Reordering RESPONSE_FIELDS
        // without changing these indices would write values under the wrong field names.
        writer.writeString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[0], retailers.__typename)
        writer.writeString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[1], retailers.allStoresString)
        // Each let turns a null event into a null marshaller, so no nested marshaller is built for
        // an absent event.
        writer.writeObject(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[2],
            retailers.clickTrackingEvent?.let { clickTrackingEvent ->
                ClickTrackingEvent5Marshaller(clickTrackingEvent)
            })
        writer.writeObject(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[3],
            retailers.loadTrackingEvent?.let { loadTrackingEvent ->
                LoadTrackingEvent5Marshaller(loadTrackingEvent)
            })
        writer.writeObject(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[4],
            retailers.viewTrackingEvent?.let { viewTrackingEvent ->
                ViewTrackingEvent5Marshaller(viewTrackingEvent)
            })
        writer.writeString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[5],
            retailers.serviceDeliveryString)
        writer.writeString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[6],
            retailers.servicePickupString)
        writer.writeString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[7], retailers.subtitleString)
        writer.writeString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[8], retailers.titleString)
        // The two variant fields are written with writeString like the other text fields, taking
        // the stored string values as they are.
        writer.writeString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[9],
            retailers.yourStoresExpansionExperienceVariant)
        // Index 10 is the last slot written, so a field added to RESPONSE_FIELDS is not serialized
        // until a matching write is added here.
        writer.writeString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[10],
            retailers.removeYourStoresBackgroundImageVariant)
    }
}
