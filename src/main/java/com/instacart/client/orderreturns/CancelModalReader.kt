/*
 * Turns one cancel-modal object from a query response into a
 * GetOrderIssuesReturnDetailsLayoutQuery.CancelModal. It reads the five string fields at
 * RESPONSE_FIELDS indexes 0 to 4 in order and passes them to the constructor.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object CancelModalReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.CancelModal> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.CancelModal {
    // Every field is asserted non-null with !!, so a response missing any of the five strings
    // throws instead of producing a partial modal.
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal.RESPONSE_FIELDS[0])!!
    val headerString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal.RESPONSE_FIELDS[1])!!
    val bodyString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal.RESPONSE_FIELDS[2])!!
    val affirmButtonTextString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal.RESPONSE_FIELDS[3])!!
    val rejectButtonTextString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal.RESPONSE_FIELDS[4])!!
    return GetOrderIssuesReturnDetailsLayoutQuery.CancelModal(
      __typename = __typename,
      headerString = headerString,
      bodyString = bodyString,
      affirmButtonTextString = affirmButtonTextString,
      rejectButtonTextString = rejectButtonTextString
    )
  }
}
