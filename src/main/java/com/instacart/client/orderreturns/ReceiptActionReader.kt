package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a ReceiptAction; actionLabelString and actionVariant are required, and clickTrackingEventName may be null.
 */
internal object ReceiptActionReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction {
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction.RESPONSE_FIELDS[0])!!
    val actionLabelString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction.RESPONSE_FIELDS[1])!!
    val actionVariant = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction.RESPONSE_FIELDS[2])!!
    // No assertion here, so a missing click tracking event name becomes null instead of throwing.
    val clickTrackingEventName = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction.RESPONSE_FIELDS[3])
    return GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction(
      __typename = __typename,
      actionLabelString = actionLabelString,
      actionVariant = actionVariant,
      clickTrackingEventName = clickTrackingEventName
    )
  }
}
