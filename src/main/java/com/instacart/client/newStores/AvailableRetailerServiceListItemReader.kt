/*
 * Adapts AvailableRetailerServiceReader for list elements, so readList can build each entry of
 * availableRetailerServices from its nested object.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one item of the availableRetailerServices list
object AvailableRetailerServiceListItemReader : (ResponseReader.ListItemReader) -> NewStoresQuery.AvailableRetailerService {
  override fun invoke(reader: ResponseReader.ListItemReader): NewStoresQuery.AvailableRetailerService {
    return reader.readObject(AvailableRetailerServiceReader)
  }
}
