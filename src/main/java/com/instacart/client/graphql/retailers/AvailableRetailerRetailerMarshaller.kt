/*
 * Writes a query Retailer as its typename, followed by the fields of its Retailer fragment.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailableRetailerRetailerMarshaller(
  private val retailer: AvailableRetailerServicesQuery.Retailer
) : ResponseFieldMarshaller {
  override  fun marshal(writer: ResponseWriter) {
    writer.writeString(AvailableRetailerServicesQuery.Retailer.RESPONSE_FIELDS[0], retailer.__typename)
    // writeFragment takes no field key, so the fragment's fields are written into this same object
    // beside __typename.
    writer.writeFragment(retailer.fragments.retailer.marshaller())
  }
}
