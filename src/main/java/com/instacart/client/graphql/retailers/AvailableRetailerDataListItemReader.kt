/*
 * Reads one element of a list of available retailer services by passing that element's object to
 * AvailableRetailerDataServiceReader, so list items and single services are parsed by the same
 * code.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvailableRetailerDataListItemReader : Function1<ResponseReader.ListItemReader, AvailableRetailerServicesQuery.AvailableRetailerService> {
  override  fun invoke(reader: ResponseReader.ListItemReader): AvailableRetailerServicesQuery.AvailableRetailerService {
    return reader.readObject<AvailableRetailerServicesQuery.AvailableRetailerService>(AvailableRetailerDataServiceReader)
  }
}
