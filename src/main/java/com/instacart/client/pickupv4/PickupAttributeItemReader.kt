/*
 * Reads one element of a pickup attribute list by opening it as an object and passing it to
 * PickupAttributeReader.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

internal object PickupAttributeItemReader : Function1<ResponseReader.ListItemReader, AvailablePickupRetailerServicesQuery.PickupAttribute> {
override fun invoke(reader: ResponseReader.ListItemReader): AvailablePickupRetailerServicesQuery.PickupAttribute {
return reader.readObject(PickupAttributeReader)
}
}
