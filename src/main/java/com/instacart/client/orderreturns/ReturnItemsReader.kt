/*
 * Builds a ReturnItems from a response by reading its typename and action strings in
 * RESPONSE_FIELDS order.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.ReturnItems

internal object ReturnItemsReader : Function1<ResponseReader, ReturnItems> {
  override fun invoke(reader: ResponseReader): ReturnItems {
    val __typename = reader.readString(ReturnItems.RESPONSE_FIELDS[0])!!
    // The !! makes a null action throw NullPointerException.
    val action = reader.readString(ReturnItems.RESPONSE_FIELDS[1])!!
    return ReturnItems(
      __typename,
      action
    )
  }
}
