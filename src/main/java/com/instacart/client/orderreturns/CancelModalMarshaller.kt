/*
 * Writes a cancel modal's five string values into an Apollo response writer. Each property goes
 * under the field descriptor at the same position in the query type's RESPONSE_FIELDS array.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CancelModalMarshaller(
  val modal: GetOrderIssuesReturnDetailsLayoutQuery.CancelModal
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    // The type name takes index 0. Indices 1 to 4 must stay paired with the header, body, affirm
    // and reject text, or values land under the wrong fields.
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal.RESPONSE_FIELDS[0], modal.__typename)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal.RESPONSE_FIELDS[1],
        modal.headerString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal
        .RESPONSE_FIELDS[2], modal.bodyString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal
        .RESPONSE_FIELDS[3], modal.affirmButtonTextString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.CancelModal
        .RESPONSE_FIELDS[4], modal.rejectButtonTextString)
  }
}
