/*
 * Writes a search badge as its type name followed by the product badge fragment's fields. The
 * fragment writes into the same writer, so its fields sit at the badge level rather than nested.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class BadgeMarshaller(
  public val badge: SearchQuery.Badge,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.Badge.RESPONSE_FIELDS[0], badge.__typename)
    com.instacart.client.graphql.item.fragment.ProductBadgeMarshaller(badge.fragments.productBadge).marshal(writer)
  }
}
