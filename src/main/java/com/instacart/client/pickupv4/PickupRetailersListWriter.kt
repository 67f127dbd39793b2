/*
 * Writes each PickupRetailer as a list item using the retailer's own marshaller.
 * AvailablePickupRetailerServicesMarshaller passes this to writeList.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PickupRetailersListWriter : Function2<List<AvailablePickupRetailerServicesQuery.PickupRetailer>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<AvailablePickupRetailerServicesQuery.PickupRetailer>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach { retailer ->
            listItemWriter.writeObject(retailer.marshaller())
        }
    }
}
