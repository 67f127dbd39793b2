/*
 * Writes a Filter1's __typename, idString and nameString at RESPONSE_FIELDS 0, 1 and 2, the same
 * slots that Filter1Reader reads from.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Filter1

class Filter1Marshaller(val filter: Filter1) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Filter1.RESPONSE_FIELDS[0], filter.__typename)

    writer.writeString(Filter1.RESPONSE_FIELDS[1], filter.idString)

    writer.writeString(Filter1.RESPONSE_FIELDS[2], filter.nameString)
  }

}
