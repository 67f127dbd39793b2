/*
 * Writes a ViewSection field by field in RESPONSE_FIELDS order: two strings, then three line
 * lists, then the optional savings line and the total line. Each line type is written by its own
 * list writer or marshaller.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryTotalQuery.ViewSection

class ViewSectionMarshaller(
  private val section: ViewSection
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    val responseFields = ViewSection.RESPONSE_FIELDS
    writer.writeString(responseFields[0], section.__typename)
    writer.writeString(responseFields[1], section.disclaimerString)
    // Each writeList call pairs a field index with the list writer for that line type. Using the
    // wrong writer would marshal items with the wrong RESPONSE_FIELDS layout.
    writer.writeList(
      field = responseFields[2],
      values = section.paymentLines,
      block = PaymentLineListWriter
    )
    writer.writeList(
      field = responseFields[3],
      values = section.promotionLines,
      block = PromotionLineListWriter
    )
    writer.writeList(
      field = responseFields[4],
      values = section.receiptLines,
      block = ReceiptLineListWriter
    )
    // When savingsLine is null, no SavingsLineMarshaller is created and null is passed as the
    // marshaller for field 5.
    writer.writeObject(
      field = responseFields[5],
      marshaller =
          section.savingsLine?.let {
            SavingsLineMarshaller(it)
          }
    )
    // Unlike savingsLine, totalLine is marshalled without a null-safe call, so a
    // TotalLineMarshaller is always created for field 6.
    writer.writeObject(
      responseFields[6], section.totalLine
        .let {
          TotalLineMarshaller(it)
        }
    )
  }
}
