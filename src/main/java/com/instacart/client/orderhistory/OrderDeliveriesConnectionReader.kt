/*
 * Builds an OrderDeliveriesConnection from a ResponseReader by reading three fields in
 * RESPONSE_FIELDS order: typename, the node list, then page info. ConnectionNodesReader parses
 * each node and ConnectionPageInfoReader parses the page info.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader

public object OrderDeliveriesConnectionReader :
    Function1<ResponseReader, OrderDeliveriesQuery.OrderDeliveriesConnection> {
  public override fun invoke(reader: ResponseReader):
      OrderDeliveriesQuery.OrderDeliveriesConnection {
    // A missing typename throws here.
    val __typename = reader.readString(OrderDeliveriesQuery.OrderDeliveriesConnection.RESPONSE_FIELDS[0])!!
    // Every node must be present; a null entry fails the read.
    val nodes = reader.readList<OrderDeliveriesQuery.Node>(OrderDeliveriesQuery.OrderDeliveriesConnection.RESPONSE_FIELDS[1]) {
        // The first !! rejects an absent list, so an empty list yields no nodes but a null list
        // throws.
        it: ResponseReader.ListItemReader -> ConnectionNodesReader.invoke(reader = it) }!!.map { it!! }
    // Page info is also required; a null object throws even after the nodes were read.
    val pageInfo = reader.readObject<OrderDeliveriesQuery.PageInfo>(OrderDeliveriesQuery.OrderDeliveriesConnection.RESPONSE_FIELDS[2]) {
        it: ResponseReader -> ConnectionPageInfoReader.invoke(reader = it)
    }!!
    return OrderDeliveriesQuery.OrderDeliveriesConnection(
    __typename = __typename,
    nodes = nodes,
    pageInfo = pageInfo
    )
  }
}
