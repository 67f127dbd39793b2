/*
 * Writes a ViewSection1 as its type name followed by its logo image, whose nested fields the logo
 * image's own marshaller writes.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.ViewSection1

class ViewSection1Marshaller(
        val section: ViewSection1) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewSection1.RESPONSE_FIELDS[0], section.__typename)
        // logoImage is read without ?., unlike mainImage in ViewSection3Marshaller, so here it is
        // typed non-null.
        writer.writeObject(ViewSection1.RESPONSE_FIELDS[1], section.logoImage.marshaller())
    }
}
