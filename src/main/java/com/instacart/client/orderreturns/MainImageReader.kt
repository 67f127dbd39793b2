/*
 * Rebuilds a main image from a response reader by reading its type name and URL. It reads them in
 * the same index order that MainImageMarshaller writes them.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

object MainImageReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.MainImage> {

  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.MainImage =
      GetOrderIssuesReturnDetailsLayoutQuery.MainImage(
    reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.MainImage.RESPONSE_FIELDS[0])!!,
    reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.MainImage.RESPONSE_FIELDS[1])!!
  )
}
