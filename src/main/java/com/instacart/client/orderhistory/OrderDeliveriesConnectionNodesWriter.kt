/*
 * This is the item-writing callback that writeList invokes for the connection's node list, and it
 * writes each Node as a nested object through that node's own marshaller.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.Node

internal object OrderDeliveriesConnectionNodesWriter : Function2<List<Node>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<Node>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list writes no items, and value_ keeps the lambda parameter from shadowing value.
        value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
        }
    }
}
