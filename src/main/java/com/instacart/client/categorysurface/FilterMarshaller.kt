/*
 * Writes a Filter's six string fields at RESPONSE_FIELDS 0 to 5. It then writes the filters list
 * at index 6 through FilterFiltersListWriter and the click tracking event at index 7.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Filter

class FilterMarshaller(val filter: Filter) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Filter.RESPONSE_FIELDS[0], filter.__typename)

    writer.writeString(Filter.RESPONSE_FIELDS[1], filter.allString)

    writer.writeString(Filter.RESPONSE_FIELDS[2], filter.moreString)

    writer.writeString(Filter.RESPONSE_FIELDS[3], filter.maxCollapsedFiltersString)

    writer.writeString(Filter.RESPONSE_FIELDS[4], filter.maxExpandedFiltersString)

    writer.writeString(Filter.RESPONSE_FIELDS[5], filter.showTabsVariant)

    writer.writeList(Filter.RESPONSE_FIELDS[6], filter.filters, FilterFiltersListWriter)
    // When there is no click tracking event, the safe call passes null in place of a marshaller
    // instead of throwing.
    writer.writeObject(Filter.RESPONSE_FIELDS[7], filter.clickTrackingEvent?.marshaller())
  }

}
