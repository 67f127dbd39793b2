/*
 * Adapts a list-item reader to ReturnActionReader, so that each element of a list of return
 * actions is read as an object and parsed into a ReturnAction.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReturnActionItemReader : Function1<ResponseReader.ListItemReader, GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction =
      reader.readObject<GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction> { reader ->
          ReturnActionReader.invoke(reader) }
}
