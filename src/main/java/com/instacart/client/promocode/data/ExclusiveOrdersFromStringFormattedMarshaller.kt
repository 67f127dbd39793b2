/*
 * Serializes the exclusive-orders formatted string. Field 0 gets the type name, then the
 * FormattedString fragment marshaller writes its own fields into the same writer.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExclusiveOrdersFromStringFormattedMarshaller(
  private val exclusiveOrdersFromStringFormatted_: AvailablePromotionsServiceQuery.ExclusiveOrdersFromStringFormatted
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val __responseFields = AvailablePromotionsServiceQuery.ExclusiveOrdersFromStringFormatted.RESPONSE_FIELDS
    writer.writeString(__responseFields[0], exclusiveOrdersFromStringFormatted_.__typename)
    // The fragment is written after the type name and shares this writer, which matches the order
    // DetailClickTrackingEventMarshaller uses.
    writer.writeFragment(exclusiveOrdersFromStringFormatted_.fragments.formattedString.marshaller())
  }
}
