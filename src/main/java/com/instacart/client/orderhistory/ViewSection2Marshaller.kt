/*
 * Writes a ViewSection2 as its type name followed by a nested total line, whose fields the total
 * line's own marshaller writes.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.ViewSection2

class ViewSection2Marshaller(
        val section: ViewSection2) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewSection2.RESPONSE_FIELDS[0], section.__typename)
        // totalLine is read without ?., so the nested object is always given a marshaller.
        writer.writeObject(ViewSection2.RESPONSE_FIELDS[1], section.totalLine.marshaller())
    }
}
