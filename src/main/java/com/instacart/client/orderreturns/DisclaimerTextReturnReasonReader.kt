/*
 * Builds a disclaimer return reason by reading its type name and value strings in descriptor
 * order. It is the reverse of DisclaimerTextReturnReasonMarshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

object DisclaimerTextReturnReasonReader :
    Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason> {

  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason =
      GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason(
    reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason.RESPONSE_FIELDS[0])!!,
    reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason.RESPONSE_FIELDS[1])!!
  )
}
