/*
 * Writes a ChatEntryStringFormatted object into a response writer: the typename first, then the
 * fields of its formattedString fragment.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ChatEntryStringFormattedMarshaller(
    private val formatted: OrderChangesQuery.ChatEntryStringFormatted
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderChangesQuery.ChatEntryStringFormatted.RESPONSE_FIELDS[0], formatted.__typename)
        // The fragment's own marshaller writes its fields into this same writer, so no field key
        // is passed here.
        writer.writeFragment(formatted.fragments.formattedString.marshaller())
    }
}
