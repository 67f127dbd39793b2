/*
 * Writes a return-instructions block as five strings: the type name, title, body, return-by date
 * label and retailer order number label.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class InstructionsMarshaller(
  val instructions: GetOrderIssuesReturnDetailsLayoutQuery.Instructions
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    // Each value is tied to its descriptor only by RESPONSE_FIELDS index. Reordering those
    // descriptors without reordering these calls would put labels under the wrong fields.
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions.RESPONSE_FIELDS[0],
        instructions.__typename)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions
        .RESPONSE_FIELDS[1], instructions.titleString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions
        .RESPONSE_FIELDS[2], instructions.bodyString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions
        .RESPONSE_FIELDS[3], instructions.returnByDateLabelString)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.Instructions
        .RESPONSE_FIELDS[4], instructions.retailerOrderNumberLabelString)
  }
}
