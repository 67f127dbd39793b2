/*
 * Writes an item view: type name, a custom-scalar id, five display strings, then the primary image
 * nested through its own marshaller, each at a fixed RESPONSE_FIELDS index.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery.ViewSection3

// Writes a ViewSection3 object to a response.
class ViewSection3Marshaller(
  private val section: ViewSection3
): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection3.RESPONSE_FIELDS[0], section.__typename)
    // The cast throws ClassCastException unless index 1 holds a CustomTypeField, the only field
    // type writeCustom accepts for the id scalar.
    writer.writeCustom(ViewSection3.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, section.id)
    writer.writeString(ViewSection3.RESPONSE_FIELDS[2], section.displaySizeString)
    writer.writeString(ViewSection3.RESPONSE_FIELDS[3], section.fullItemDescriptionString)
    writer.writeString(ViewSection3.RESPONSE_FIELDS[4], section.priceDescriptionString)
    writer.writeString(ViewSection3.RESPONSE_FIELDS[5], section.customerPriceString)
    writer.writeString(ViewSection3.RESPONSE_FIELDS[6], section.fullPriceString)
    // primaryImage is marshalled without a safe call, so it is always written as a nested object.
    writer.writeObject(ViewSection3.RESPONSE_FIELDS[7], section.primaryImage.marshaller())
  }
}
