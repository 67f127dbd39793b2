/*
 * Writes a Highlight back into Apollo's response format. It writes the typename, the variant, the
 * selected flag and the nested view section in RESPONSE_FIELDS order.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HighlightMarshaller(
    private val highlight: OrderSatisfactionHighlightsQuery.Highlight
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = OrderSatisfactionHighlightsQuery.Highlight.RESPONSE_FIELDS
        writer.writeString(fields[0], highlight.__typename)
        // The enum is written as its rawValue string, which is the value HighlightReader matches
        // when it reads the variant back.
        writer.writeString(fields[1], highlight.highlightVariant.rawValue)
        writer.writeBoolean(fields[2], highlight.isSelected)
        // The nested section writes its own fields through its marshaller.
        writer.writeObject(fields[3], highlight.viewSection.marshaller())
    }
}
