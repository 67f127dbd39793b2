/*
 * Builds the view layout from a response reader: first its type name string, then the return
 * details object parsed by OrderIssuesReturnDetailsReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

object ViewLayoutReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.ViewLayout> {

  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.ViewLayout =
      GetOrderIssuesReturnDetailsLayoutQuery.ViewLayout(
    reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
    reader.readObject<GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails>(GetOrderIssuesReturnDetailsLayoutQuery.ViewLayout.RESPONSE_FIELDS[1],
      OrderIssuesReturnDetailsReader)!!
  )
}
