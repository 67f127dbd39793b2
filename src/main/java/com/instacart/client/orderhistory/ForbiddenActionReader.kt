/*
 * Builds a ForbiddenAction from a ResponseReader. It reads the typename and the action string in
 * RESPONSE_FIELDS order, then turns the string into an OrdersOrderAction.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderAction

public object ForbiddenActionReader :
    Function1<ResponseReader, OrderDeliveriesQuery.ForbiddenAction> {
  public override fun invoke(reader: ResponseReader): OrderDeliveriesQuery.ForbiddenAction {
    // The !! makes a missing typename throw instead of yielding a partial object.
    val __typename = reader.readString(OrderDeliveriesQuery.ForbiddenAction.RESPONSE_FIELDS[0])!!
    // A null action string throws here, before safeValueOf is reached.
    val action = OrdersOrderAction.safeValueOf(reader.readString(OrderDeliveriesQuery.ForbiddenAction.RESPONSE_FIELDS[1])!!)
    return OrderDeliveriesQuery.ForbiddenAction(
    __typename = __typename,
    action = action
    )
  }
}
