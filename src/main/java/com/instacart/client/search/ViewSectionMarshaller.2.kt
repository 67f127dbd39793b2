/*
 * Writes a ViewSection value as its type name and label strings at RESPONSE_FIELDS indexes 0 and
 * 1.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  val section: SearchFacetsQuery.ViewSection
) : ResponseFieldMarshaller {
  /**
   * Uses ViewSection's own field list, not those of ViewSection1 or ViewSection2, even though all
   * three have the same two-field shape.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchFacetsQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(SearchFacetsQuery.ViewSection.RESPONSE_FIELDS[1], section.labelString)
  }
}
