/*
 * Writes a DeliveryTotalQuery.PaymentLine as three strings (type name, amount, label) in
 * RESPONSE_FIELDS order. AmountsViewSectionReader reads payment lines back through PaymentLine(r).
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PaymentLineMarshaller(
  public val line: DeliveryTotalQuery.PaymentLine
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryTotalQuery.PaymentLine.RESPONSE_FIELDS[0], line.__typename)
    writer.writeString(DeliveryTotalQuery.PaymentLine.RESPONSE_FIELDS[1], line.amountString)
    writer.writeString(DeliveryTotalQuery.PaymentLine.RESPONSE_FIELDS[2], line.labelString)
  }
}
