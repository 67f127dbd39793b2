/*
 * Writes a DoubleDeckerList.DataQuery: first its typename through DataQuery.RESPONSE_FIELDS[0],
 * then its StorefrontDataQuery through that fragment's own marshaller.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DoubleDeckerListDataQueryMarshaller(
  private val dataQuery: DoubleDeckerList.DataQuery
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val storefrontDataQueryFragment = dataQuery.fragments.storefrontDataQuery
    writer.writeString(DoubleDeckerList.DataQuery.RESPONSE_FIELDS[0], dataQuery.__typename)
    // writeFragment adds the fragment's fields to the current object instead of nesting them under
    // a key.
    writer.writeFragment(storefrontDataQueryFragment.marshaller())
  }
}
