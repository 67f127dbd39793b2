/*
 * Writes an OrderDeliveriesConnection out through an Apollo ResponseWriter in RESPONSE_FIELDS
 * order: first the type name, then each node via OrderDeliveriesConnectionNodesWriter, then the
 * page info via its own marshaller.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.OrderDeliveriesConnection

class OrderDeliveriesConnectionMarshaller(
        val connection: OrderDeliveriesConnection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderDeliveriesConnection.RESPONSE_FIELDS[0], connection.__typename)
        writer.writeList(OrderDeliveriesConnection.RESPONSE_FIELDS[1], connection.nodes, OrderDeliveriesConnectionNodesWriter)
        // pageInfo is read without ?., so it is typed non-null and this nested object always gets
        // a marshaller.
        writer.writeObject(OrderDeliveriesConnection.RESPONSE_FIELDS[2], connection.pageInfo.marshaller())
    }
}
