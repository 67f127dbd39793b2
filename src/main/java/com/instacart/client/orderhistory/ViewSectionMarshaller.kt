/*
 * Writes a ViewSection as two plain strings, its type name and statusWithDateString, with no
 * nested objects to delegate.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.ViewSection

class ViewSectionMarshaller(
        val section: ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewSection.RESPONSE_FIELDS[0], section.__typename)
        // Both values go to fields by index, so ViewSection.RESPONSE_FIELDS must list them in this
        // order.
        writer.writeString(ViewSection.RESPONSE_FIELDS[1], section.statusWithDateString)
    }
}
