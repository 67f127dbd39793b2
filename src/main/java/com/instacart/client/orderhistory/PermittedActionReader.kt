/*
 * Reads one element of a permitted-actions list as a string and maps it to an OrdersOrderAction
 * through safeValueOf.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderAction

public object PermittedActionReader : Function1<ResponseReader.ListItemReader, OrdersOrderAction> {
  public override fun invoke(reader: ResponseReader.ListItemReader): OrdersOrderAction =
      OrdersOrderAction.safeValueOf(reader.readString())
}
