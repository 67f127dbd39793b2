/*
 * Reads a query Retailer made of its typename and a wrapped Retailer fragment.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvailableRetailerServiceRetailerReader : Function1<ResponseReader, AvailableRetailerServicesQuery.Retailer> {
  override  fun invoke(reader: ResponseReader): AvailableRetailerServicesQuery.Retailer {
    // Both the typename at index 0 and the fragment read through
    // AvailableRetailerFragmentsRetailerReader are forced with !!, so a missing one throws.
    return AvailableRetailerServicesQuery.Retailer(reader.readString(AvailableRetailerServicesQuery.Retailer.RESPONSE_FIELDS[0])!!, AvailableRetailerServicesQuery.Retailer.Fragments(
            reader.readFragment<com.instacart.client.graphql.retailers.fragment.Retailer>(AvailableRetailerServicesQuery.Retailer.Fragments.RESPONSE_FIELDS[0], AvailableRetailerFragmentsRetailerReader)!!
    ))
  }
}
