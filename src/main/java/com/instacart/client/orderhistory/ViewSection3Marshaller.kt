/*
 * Writes a ViewSection3 as its type name followed by its main image, which is written through the
 * image's own marshaller.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.ViewSection3

class ViewSection3Marshaller(
        val section: ViewSection3) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewSection3.RESPONSE_FIELDS[0], section.__typename)
        // mainImage may be null, and then ?. passes a null marshaller, so the field is written as
        // null.
        writer.writeObject(ViewSection3.RESPONSE_FIELDS[1], section.mainImage?.marshaller())
    }
}
