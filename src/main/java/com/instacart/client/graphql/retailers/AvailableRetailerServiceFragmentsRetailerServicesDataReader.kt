/*
 * Reads the RetailerServicesData fragment by passing the reader to RetailerServicesData.invoke.
 * AvailableRetailerDataServiceReader uses it to fill a service's Fragments.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.retailers.fragment.RetailerServicesData

internal object AvailableRetailerServiceFragmentsRetailerServicesDataReader : Function1<ResponseReader, RetailerServicesData> {
  override  fun invoke(reader: ResponseReader): RetailerServicesData {
    return RetailerServicesData.invoke(reader)
  }
}
