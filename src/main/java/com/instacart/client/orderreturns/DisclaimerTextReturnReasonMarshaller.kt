/*
 * Writes one disclaimer return reason as its type name and its value string.
 * DisclaimerTextReturnReasonsWriter creates one of these for each list element when a header is
 * written.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DisclaimerTextReturnReasonMarshaller(
  val reason: GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason
        .RESPONSE_FIELDS[0], reason.__typename)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason
        .RESPONSE_FIELDS[1], reason.valueString)
  }
}
