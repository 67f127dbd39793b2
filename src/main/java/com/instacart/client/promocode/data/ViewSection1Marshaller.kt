/*
 * Writes one ViewSection1 back out through an Apollo ResponseWriter, one property per entry of its
 * RESPONSE_FIELDS array. Each index is tied to one property, so reordering either the array or
 * these calls writes values under the wrong field names. Strings go out as plain values, the id as
 * a custom scalar, and the four nested objects through their own marshallers.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(private val viewSection1: AvailablePromotionsServiceQuery.ViewSection1) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Indexes 0 to 23 are used, so the array must hold at least 24 fields.
    val fields = AvailablePromotionsServiceQuery.ViewSection1.RESPONSE_FIELDS
    writer.writeString(fields[0], viewSection1.__typename)
    // Field 1 is cast to CustomTypeField so the id is serialized through its custom scalar type;
    // any other field kind at that index throws ClassCastException.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, viewSection1.id)
    writer.writeString(fields[2], viewSection1.titleString)
    writer.writeString(fields[3], viewSection1.headerString)
    writer.writeString(fields[4], viewSection1.orderLimitString)
    writer.writeString(fields[5], viewSection1.expirationDateLongString)
    writer.writeString(fields[6], viewSection1.expirationDateShortString)
    writer.writeString(fields[7], viewSection1.orderLimitLineItemString)
    writer.writeString(fields[8], viewSection1.firstOrderLineItemString)
    writer.writeString(fields[9], viewSection1.pickupOrderLineItemString)
    writer.writeString(fields[10], viewSection1.giftOrderLineItemString)
    writer.writeString(fields[11], viewSection1.applyAnyStoreString)
    writer.writeString(fields[12], viewSection1.expirationDateLineItemString)
    writer.writeString(fields[13], viewSection1.applyCheckoutLineItemString)
    writer.writeString(fields[14], viewSection1.stackableLineItemString)
    writer.writeString(fields[15], viewSection1.detailsTitleString)
    writer.writeString(fields[16], viewSection1.expirationTitleString)
    writer.writeString(fields[17], viewSection1.termTitleString)
    writer.writeString(fields[18], viewSection1.brandTextString)
    writer.writeString(fields[19], viewSection1.maximumDiscountValueString)
    // termStringFormatted and logoImage are marshalled directly.
    writer.writeObject(fields[20], viewSection1.termStringFormatted.marshaller())
    // When exclusiveOrdersFromStringFormatted is null, the safe call passes a null marshaller, so
    // a null object is written for this field.
    writer.writeObject(fields[21], viewSection1.exclusiveOrdersFromStringFormatted?.marshaller())
    writer.writeObject(fields[22], viewSection1.logoImage.marshaller())
    writer.writeObject(fields[23], viewSection1.detailClickTrackingEvent?.marshaller())
  }
}
