/*
 * Turns list reading into object reading: each retailer list item is opened as a nested object and
 * parsed by PickupRetailerReader.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

internal object PickupRetailerListItemReader : Function1<ResponseReader.ListItemReader, AvailablePickupRetailerServicesQuery.PickupRetailer> {
    override fun invoke(reader: ResponseReader.ListItemReader): AvailablePickupRetailerServicesQuery.PickupRetailer {
        return reader.readObject {
            PickupRetailerReader.invoke(it)
        }
    }
}
