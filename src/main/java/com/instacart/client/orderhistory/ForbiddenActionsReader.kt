/*
 * Adapts ForbiddenActionReader for list elements: each item is opened as a nested object, and that
 * reader parses it.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader

public object ForbiddenActionsReader :
    Function1<ResponseReader.ListItemReader, OrderDeliveriesQuery.ForbiddenAction> {
  public override fun invoke(reader: ResponseReader.ListItemReader): OrderDeliveriesQuery.ForbiddenAction =
      reader.readObject<OrderDeliveriesQuery.ForbiddenAction> {
    ForbiddenActionReader.invoke(it)
  }
}
