/*
 * Writes a SearchQuery.SearchGridDisplayCreativePlacement in the same four-field order
 * SearchGridCreativePlacementReader reads: the typename, the minimum row count, the optional
 * placement and the view section.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchGridCreativePlacementMarshaller(private val creativePlacement: SearchQuery.SearchGridDisplayCreativePlacement) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SearchQuery.SearchGridDisplayCreativePlacement.RESPONSE_FIELDS[0], creativePlacement.__typename)
        // The row count is nullable on the reading side, so null may be passed here.
        writer.writeInt(SearchQuery.SearchGridDisplayCreativePlacement.RESPONSE_FIELDS[1], creativePlacement.mobileMinimumRequiredRowsForPlacement)
        // A null placement turns ?.marshaller() into null, so the field is written as null. The
        // view section is non-null and is marshalled every time.
        writer.writeObject(SearchQuery.SearchGridDisplayCreativePlacement.RESPONSE_FIELDS[2], creativePlacement.placement?.marshaller())
        writer.writeObject(SearchQuery.SearchGridDisplayCreativePlacement.RESPONSE_FIELDS[3], creativePlacement.viewSection.marshaller())
    }
}
