/*
 * Builds a CurrentItem from a response by reading its type name, its name and its nested view
 * section in RESPONSE_FIELDS order, and hands the section to ViewSection3Reader.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderhistory.OrderDeliveriesQuery.CurrentItem
import com.instacart.client.orderhistory.OrderDeliveriesQuery.ViewSection3

internal object OrderItemCurrentItemReader : Function1<ResponseReader, CurrentItem> {
    override fun invoke(responseReader: ResponseReader): CurrentItem {
        // Each !! turns a missing or null field into a NullPointerException, so all three fields
        // are required to build a CurrentItem.
        val __typename = responseReader.readString(CurrentItem.RESPONSE_FIELDS[0])!!
        val name = responseReader.readString(CurrentItem.RESPONSE_FIELDS[1])!!
        val viewSection = responseReader.readObject<ViewSection3>(CurrentItem.RESPONSE_FIELDS[2]) { reader ->
                ViewSection3Reader(reader)
        }!!
        return CurrentItem(__typename, name, viewSection)
    }
}
