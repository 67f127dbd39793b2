/*
 * Reads one element of the availableRetailerServices list by opening it as a nested object and
 * passing that object reader to AvailableRetailerServiceReader.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvailableRetailerServiceListItemReader :
    (ResponseReader.ListItemReader) -> AvailableRetailerServicesQuery.AvailableRetailerService {
    override fun invoke(reader: ResponseReader.ListItemReader): AvailableRetailerServicesQuery.AvailableRetailerService {
        return reader.readObject { reader ->
            AvailableRetailerServiceReader(reader)
        }
    }
}
