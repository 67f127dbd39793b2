/*
 * Writes a view section's typename, then its badge through BadgeMarshaller; a null badge gives a
 * null marshaller, so that object field is written as null.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  val section: SearchQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(
    writer: ResponseWriter
  ) {
    writer.writeString(SearchQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeObject(SearchQuery.ViewSection.RESPONSE_FIELDS[1],
        section.badge?.let({ BadgeMarshaller(it) }))
  }
}
