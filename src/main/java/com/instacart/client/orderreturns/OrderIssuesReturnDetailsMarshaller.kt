/*
 * Writes an OrderIssuesReturnDetails back into a ResponseWriter, putting each value under the
 * ResponseField at the matching RESPONSE_FIELDS index. Nested objects hand off to their own
 * marshaller() results, and the return actions list goes through ReturnActionsWriter, so the whole
 * tree is written top-down in one pass.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails

class OrderIssuesReturnDetailsMarshaller(
  private val orderIssuesReturnDetails: OrderIssuesReturnDetails
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderIssuesReturnDetails.RESPONSE_FIELDS[0], orderIssuesReturnDetails.__typename)
    // When a nested object is null, the safe call yields a null marshaller, which is passed to
    // writeObject for that field rather than the field being skipped.
    writer.writeObject(OrderIssuesReturnDetails.RESPONSE_FIELDS[1], orderIssuesReturnDetails.header?.marshaller())
    writer.writeObject(OrderIssuesReturnDetails.RESPONSE_FIELDS[2], orderIssuesReturnDetails.instructions?.marshaller())
    writer.writeObject(OrderIssuesReturnDetails.RESPONSE_FIELDS[3], orderIssuesReturnDetails.closestStore?.marshaller())
    writer.writeObject(OrderIssuesReturnDetails.RESPONSE_FIELDS[4], orderIssuesReturnDetails.returnItems?.marshaller())
    writer.writeObject(OrderIssuesReturnDetails.RESPONSE_FIELDS[5], orderIssuesReturnDetails.policy?.marshaller())
    writer.writeObject(OrderIssuesReturnDetails.RESPONSE_FIELDS[6], orderIssuesReturnDetails.primaryAction?.marshaller())
    writer.writeObject(OrderIssuesReturnDetails.RESPONSE_FIELDS[7], orderIssuesReturnDetails.receiptAction?.marshaller())
    // returnActions is not null-checked here, but its null entries are dropped before writing, so
    // a list [a, null, b] is written as two items.
    writer.writeList(OrderIssuesReturnDetails.RESPONSE_FIELDS[8], orderIssuesReturnDetails.returnActions.filterNotNull(), ReturnActionsWriter)
    writer.writeObject(OrderIssuesReturnDetails.RESPONSE_FIELDS[9], orderIssuesReturnDetails.confirmation?.marshaller())
    writer.writeObject(OrderIssuesReturnDetails.RESPONSE_FIELDS[10], orderIssuesReturnDetails.cancelModal?.marshaller())
  }
}
