/*
 * Writes a SearchQuery.ViewSection2 through a response writer: its type name, then its header
 * string, at RESPONSE_FIELDS indexes 0 and 1.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ViewSection2Marshaller(
  public val viewSection: SearchQuery.ViewSection2,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ViewSection2.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeString(SearchQuery.ViewSection2.RESPONSE_FIELDS[1], viewSection.headerString)
  }
}
