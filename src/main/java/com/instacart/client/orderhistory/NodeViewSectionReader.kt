/*
 * Reads the node-level view section, which carries __typename and one required display string,
 * statusWithDateString; ConnectionNodesReader passes this object straight to readObject as its
 * callback.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderhistory.OrderDeliveriesQuery.ViewSection

internal object NodeViewSectionReader : Function1<ResponseReader, OrderDeliveriesQuery.ViewSection> {
    override fun invoke(reader: ResponseReader): OrderDeliveriesQuery.ViewSection = reader.run {
            val __typename = readString(ViewSection.RESPONSE_FIELDS[0])!!
            val statusWithDateString = readString(ViewSection.RESPONSE_FIELDS[1])!!
            OrderDeliveriesQuery.ViewSection(
                    __typename = __typename,
                    statusWithDateString = statusWithDateString
            )
        }
}
