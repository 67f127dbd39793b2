/*
 * Writes a HomeLayoutQuery.FlashSale to a ResponseWriter: the type name, then its click, load and
 * view tracking events as nested objects, each through its own marshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FlashSaleMarshaller(
    val sale: HomeLayoutQuery.FlashSale
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.FlashSale.RESPONSE_FIELDS[0], sale.__typename)
        // A null event maps to a null marshaller through ?.let, so the field is written as null
        // rather than as an empty object.
        writer.writeObject(HomeLayoutQuery.FlashSale.RESPONSE_FIELDS[1], sale.clickTrackingEvent?.let { ClickTrackingEvent4Marshaller(it) })
        writer.writeObject(HomeLayoutQuery.FlashSale.RESPONSE_FIELDS[2], sale.loadTrackingEvent?.let { LoadTrackingEvent4Marshaller(it) })
        writer.writeObject(HomeLayoutQuery.FlashSale.RESPONSE_FIELDS[3], sale.viewTrackingEvent?.let { ViewTrackingEvent4Marshaller(it) })
    }
}
