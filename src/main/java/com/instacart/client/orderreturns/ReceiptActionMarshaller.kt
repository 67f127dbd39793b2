/*
 * Writes a ReceiptAction as four flat strings keyed by RESPONSE_FIELDS indices 0 to 3; it has no
 * nested objects.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.ReceiptAction

class ReceiptActionMarshaller(
  private val receiptAction: ReceiptAction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReceiptAction.RESPONSE_FIELDS[0], receiptAction.__typename)
    writer.writeString(ReceiptAction.RESPONSE_FIELDS[1], receiptAction.actionLabelString)
    writer.writeString(ReceiptAction.RESPONSE_FIELDS[2], receiptAction.actionVariant)
    // The click tracking event is carried as a plain name string here, not as an object with its
    // own marshaller.
    writer.writeString(ReceiptAction.RESPONSE_FIELDS[3], receiptAction.clickTrackingEventName)
  }
}
