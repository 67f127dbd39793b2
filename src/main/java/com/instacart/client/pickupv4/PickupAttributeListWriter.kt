/*
 * Writes each pickup attribute as one object in a response list, using that attribute's own
 * marshaller. A null list writes no items.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PickupAttributeListWriter : Function2<List<AvailablePickupRetailerServicesQuery.PickupAttribute>?, ResponseWriter.ListItemWriter, Unit> {
override fun invoke(value: List<AvailablePickupRetailerServicesQuery.PickupAttribute>?, listItemWriter: ResponseWriter.ListItemWriter) {
value?.forEach {
listItemWriter.writeObject(it.marshaller())
}
}
}
