/*
 * Serializes a Filters object into a ResponseWriter: the typename first, then the labels for the
 * all, favorites and purchases filters. Each value goes under the RESPONSE_FIELDS entry at the
 * same position, so reordering that array would put values under the wrong fields.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FiltersMarshaller(
    private val filters: YourContentLayoutQuery.Filters
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(YourContentLayoutQuery.Filters.RESPONSE_FIELDS[0], filters.__typename)
        writer.writeString(YourContentLayoutQuery.Filters.RESPONSE_FIELDS[1], filters.allString)
        writer.writeString(YourContentLayoutQuery.Filters.RESPONSE_FIELDS[2], filters.favoritesString)
        writer.writeString(YourContentLayoutQuery.Filters.RESPONSE_FIELDS[3], filters.purchasesString)
    }
}
