/*
 * Writes a DeliveryTotalQuery.ReceiptLine as its type name, amount string and label string, in
 * RESPONSE_FIELDS order. Each entry of the view section's receipt list uses this layout.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ReceiptLineMarshaller(
  public val line: DeliveryTotalQuery.ReceiptLine
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryTotalQuery.ReceiptLine.RESPONSE_FIELDS[0], line.__typename)
    writer.writeString(DeliveryTotalQuery.ReceiptLine.RESPONSE_FIELDS[1], line.amountString)
    writer.writeString(DeliveryTotalQuery.ReceiptLine.RESPONSE_FIELDS[2], line.labelString)
  }
}
