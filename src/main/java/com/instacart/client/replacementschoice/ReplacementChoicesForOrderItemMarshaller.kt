/*
 * Writes a replacement-choices item back into an Apollo response writer, one field per
 * RESPONSE_FIELDS slot in index order 0 through 7. Nested values go through their own marshallers
 * or list writers, so changing a field's type means changing the matching helper too.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem

class ReplacementChoicesForOrderItemMarshaller(
  val item: ReplacementChoicesForOrderItem
): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[0], item.__typename)
    // Slots 1 and 3 are cast to CustomTypeField so the custom scalar path is used; the cast throws
    // ClassCastException if that slot is ever declared as another field kind.
    writer.writeCustom(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, item.orderItemId)
    writer.writeList(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[2], item.inLineSelectCards, InLineSelectCardListWriter)
    writer.writeCustom(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, item.productId)
    // The policy enum goes out as its rawValue string, not its Kotlin name.
    writer.writeString(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[4], item.replacementPolicy.rawValue)
    writer.writeObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[5], ReplacementChoicesForOrderItemQueryViewSectionMarshaller(item.viewSection))
    // Optional sections pass null instead of a marshaller when absent, while viewSection is always
    // wrapped.
    writer.writeObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[6], item.replacementItems?.let{ReplacementItemsMarshaller(it)})
    writer.writeObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS[7], item.suggestedReplacementItems?.let{SuggestedReplacementItemsMarshaller(it)})
  }
}
