/*
 * Writes a DeliveryTotalQuery.SavingsLine as three strings: type name, amount and label. On the
 * reading side, AmountsViewSectionReader treats the whole savings line as optional.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class SavingsLineMarshaller(
  public val line: DeliveryTotalQuery.SavingsLine
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryTotalQuery.SavingsLine.RESPONSE_FIELDS[0], line.__typename)
    writer.writeString(DeliveryTotalQuery.SavingsLine.RESPONSE_FIELDS[1], line.amountString)
    writer.writeString(DeliveryTotalQuery.SavingsLine.RESPONSE_FIELDS[2], line.labelString)
  }
}
