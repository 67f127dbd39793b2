/*
 * Writes a Filters object back out as four string fields.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionsLayoutQueryFiltersMarshaller(@JvmField val filters: CollectionsLayoutQuery.Filters) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Indexes 0 to 3 must follow the order of Filters.RESPONSE_FIELDS. If either side is
    // reordered, each value is written under the wrong field.
    val fields = CollectionsLayoutQuery.Filters.RESPONSE_FIELDS
    // The type name comes first, then the apply, cancel and reset labels.
    writer.writeString(fields[0], filters.__typename)
    writer.writeString(fields[1], filters.applyString)
    writer.writeString(fields[2], filters.cancelString)
    writer.writeString(fields[3], filters.resetString)
  }
}
