/*
 * Reads one element of a disclaimer return reason list. It opens the element as a nested object
 * and hands its fields to DisclaimerTextReturnReasonReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

object DisclaimerTextReturnReasonListItemReader :
    Function1<ResponseReader.ListItemReader, GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason> {

  override fun invoke(reader: ResponseReader.ListItemReader): GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason =
      reader.readObject<GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason>(DisclaimerTextReturnReasonReader)
}
