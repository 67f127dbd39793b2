/*
 * Writes an InLineSelectCard into an Apollo response one field at a time, in the index order of
 * InLineSelectCard.RESPONSE_FIELDS. InLineSelectCardReader reads the fields back in the same
 * order.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.InLineSelectCard

public class InLineSelectCardMarshaller(
  private val value: InLineSelectCard,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(InLineSelectCard.RESPONSE_FIELDS[0], value.__typename)
    // Indices 1 and 2 are custom scalar fields, so they are cast to CustomTypeField for
    // writeCustom.
    writer.writeCustom(InLineSelectCard.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
        value.id)
    writer.writeCustom(InLineSelectCard.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
        value.productId)
    writer.writeDouble(InLineSelectCard.RESPONSE_FIELDS[3], value.qty)
    // The card type enum goes out as its rawValue string, the same string the reader matches
    // against on the way back in.
    writer.writeString(InLineSelectCard.RESPONSE_FIELDS[4], value.cardType.rawValue)
  }
}
