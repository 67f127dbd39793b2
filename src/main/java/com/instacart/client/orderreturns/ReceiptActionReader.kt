package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a ReceiptAction; label and url are required, and accessibilityLabel may be null.
 */
internal object ReceiptActionReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction {
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction.RESPONSE_FIELDS[0])!!
    val label = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction.RESPONSE_FIELDS[1])!!
    val url = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction.RESPONSE_FIELDS[2])!!
    // No assertion here, so a missing accessibility label becomes null instead of throwing.
    val accessibilityLabel = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction.RESPONSE_FIELDS[3])
    return GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction(
      __typename = __typename,
      label = label,
      url = url,
      accessibilityLabel = accessibilityLabel
    )
  }
}
