/*
 * Builds a DeliveryTotalQuery.ViewSection from a ResponseReader by reading its seven fields in
 * RESPONSE_FIELDS order. OrderDeliveryAmountsReader passes this object to readObject for the
 * amounts' view section. Every field except the savings line is required, so a missing value ends
 * in a NullPointerException from a not-null assertion.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object AmountsViewSectionReader : Function1<ResponseReader, DeliveryTotalQuery.ViewSection> {
  public override operator fun
      invoke(responseReader: ResponseReader): DeliveryTotalQuery.ViewSection {
    val __typename:
        String = responseReader.readString(DeliveryTotalQuery.ViewSection.RESPONSE_FIELDS[0])!!
    val labelString:
        String = responseReader.readString(DeliveryTotalQuery.ViewSection.RESPONSE_FIELDS[1])!!
    // Both the list and each entry must be present: the first !! rejects a missing list and map {
    // it!! } rejects a null entry. So an empty list passes, but a list holding one null throws.
    val paymentLines:
        List<DeliveryTotalQuery.PaymentLine> =
        responseReader.readList(DeliveryTotalQuery.ViewSection.RESPONSE_FIELDS[2],
            { it.readObject { r -> DeliveryTotalQuery.PaymentLine(r) } })!!.map { it!! }
    val promotionLines:
        List<DeliveryTotalQuery.PromotionLine> =
        responseReader.readList(DeliveryTotalQuery.ViewSection.RESPONSE_FIELDS[3],
            { it.readObject { r -> DeliveryTotalQuery.PromotionLine(r) } })!!.map { it!! }
    val receiptLines:
        List<DeliveryTotalQuery.ReceiptLine> =
        responseReader.readList(DeliveryTotalQuery.ViewSection.RESPONSE_FIELDS[4],
            { it.readObject { r -> DeliveryTotalQuery.ReceiptLine(r) } })!!.map { it!! }
    // The savings line is the only optional field and stays null when absent.
    val savingsLine:
        DeliveryTotalQuery.SavingsLine? =
        responseReader.readObject(DeliveryTotalQuery.ViewSection.RESPONSE_FIELDS[5],
            { DeliveryTotalQuery.SavingsLine(it) })
    val totalLine:
        DeliveryTotalQuery.TotalLine =
        responseReader.readObject(DeliveryTotalQuery.ViewSection.RESPONSE_FIELDS[6],
            { DeliveryTotalQuery.TotalLine(it) })!!
    return DeliveryTotalQuery.ViewSection(__typename, labelString, paymentLines, promotionLines,
        receiptLines, savingsLine, totalLine)
  }
}
