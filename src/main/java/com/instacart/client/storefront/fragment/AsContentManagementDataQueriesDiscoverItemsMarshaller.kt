/*
 * Writes an AsContentManagementDataQueriesDiscoverItems into an Apollo ResponseWriter as typename
 * and discoverType, both as strings.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesDiscoverItemsMarshaller(
  val items: StorefrontDataQuery.AsContentManagementDataQueriesDiscoverItems
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesDiscoverItems.RESPONSE_FIELDS
    writer.writeString(fields[0], items.__typename)
    // discoverType is written as its rawValue string rather than as the object, so a reader has to
    // map that string back to a discoverType value.
    writer.writeString(fields[1], items.discoverType.rawValue)
  }
}
