/*
 * Writes a StatusBannerStringFormatted as its __typename, then hands the same writer to its
 * FormattedString fragment marshaller, so the fragment's fields join this object, not a nested
 * one.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.order.changes.OrderChangesQuery.StatusBannerStringFormatted

class StatusBannerStringFormattedMarshaller(
    val formatted: StatusBannerStringFormatted
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(StatusBannerStringFormatted.RESPONSE_FIELDS[0], formatted.__typename)
        writer.writeFragment(formatted.fragments.formattedString.marshaller())
    }
}
