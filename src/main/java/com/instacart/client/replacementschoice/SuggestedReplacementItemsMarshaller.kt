/*
 * Writes a SuggestedReplacementItems section field by field: __typename, qty as a double, and the
 * items list via SuggestedReplacementItemsListWriter.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.SuggestedReplacementItems

class SuggestedReplacementItemsMarshaller(
  val suggestedReplacementItems: SuggestedReplacementItems
): ResponseFieldMarshaller {
  /**
   * Slots 0, 1 and 2 must stay in step with SuggestedReplacementItemsReader, which reads the same
   * three slots.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SuggestedReplacementItems.RESPONSE_FIELDS[0], suggestedReplacementItems.__typename)
    writer.writeDouble(SuggestedReplacementItems.RESPONSE_FIELDS[1], suggestedReplacementItems.qty)
    writer.writeList(SuggestedReplacementItems.RESPONSE_FIELDS[2], suggestedReplacementItems.items, SuggestedReplacementItemsListWriter)
  }
}
