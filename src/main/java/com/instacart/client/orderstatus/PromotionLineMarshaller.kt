/*
 * Writes a DeliveryTotalQuery.PromotionLine as type name, amount and label strings, matching
 * indices 0, 1 and 2 of its RESPONSE_FIELDS. Promotion lines are read back into the view section's
 * list.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PromotionLineMarshaller(
  public val line: DeliveryTotalQuery.PromotionLine
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryTotalQuery.PromotionLine.RESPONSE_FIELDS[0], line.__typename)
    writer.writeString(DeliveryTotalQuery.PromotionLine.RESPONSE_FIELDS[1], line.amountString)
    writer.writeString(DeliveryTotalQuery.PromotionLine.RESPONSE_FIELDS[2], line.labelString)
  }
}
