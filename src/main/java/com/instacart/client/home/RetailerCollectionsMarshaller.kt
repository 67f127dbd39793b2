/*
 * Serializes a HomeLayoutQuery.RetailerCollections through an Apollo ResponseWriter. Three
 * nullable tracking events are each wrapped in their own marshaller and written as nested objects.
 * The header and sale-header strings are written directly.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerCollectionsMarshaller(val collections: HomeLayoutQuery.RetailerCollections) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // The value for each RESPONSE_FIELDS index must match that slot's descriptor. Here the
        // events fill slots 1 to 3 and the strings fill slots 4 and 5.
        writer.writeString(HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[0],
            collections.__typename)
        // A null event gives a null marshaller through let, so no nested marshaller is built for
        // this field.
        writer.writeObject(HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[1],
            collections.newLoadTrackingEvent?.let { newLoadTrackingEvent ->
                NewLoadTrackingEventMarshaller(newLoadTrackingEvent)
            })
        writer.writeObject(HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[2],
            collections.newViewTrackingEvent?.let { newViewTrackingEvent ->
                NewViewTrackingEventMarshaller(newViewTrackingEvent)
            })
        writer.writeObject(HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[3],
            collections.newClickTrackingEvent?.let { newClickTrackingEvent ->
                NewClickTrackingEventMarshaller(newClickTrackingEvent)
            })
        writer.writeString(HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[4],
            collections.headerString)
        writer.writeString(HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[5],
            collections.saleHeaderString)
    }
}
