/*
 * Writes an OrderDeliveriesConnection as __typename, then the nodes list, with each node passed
 * through NodesWriter to NodeMarshaller. This mirrors OrderDeliveriesConnectionReader.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.globalhometabs.ActiveOrderQuery.OrderDeliveriesConnection

class OrderDeliveriesConnectionMarshaller(private val connection: OrderDeliveriesConnection) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderDeliveriesConnection.RESPONSE_FIELDS[0], connection.__typename)
    writer.writeList(OrderDeliveriesConnection.RESPONSE_FIELDS[1], connection.nodes, NodesWriter)
  }
}
