/*
 * Reads the connection under the query root: __typename first, then the nodes list, each item read
 * through NodeItemReader.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.globalhometabs.ActiveOrderQuery.Node
import com.instacart.client.globalhometabs.ActiveOrderQuery.OrderDeliveriesConnection

internal object OrderDeliveriesConnectionReader : (ResponseReader) -> OrderDeliveriesConnection {
  override fun invoke(reader: ResponseReader): OrderDeliveriesConnection {
    val typename = reader.readString(OrderDeliveriesConnection.RESPONSE_FIELDS[0])!!
    val nodes = reader.readList<Node>(OrderDeliveriesConnection.RESPONSE_FIELDS[1], NodeItemReader)!!
    // The map with !! turns the list of nullable items into a List<Node> and throws if any item is
    // null. An empty list gives an empty nodes list.
    return OrderDeliveriesConnection(
        typename,
        nodes.map { it!! }
    )
  }
}
