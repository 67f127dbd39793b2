/*
 * Reads the top-level services object: typename, zoom, an optional geographic center through
 * AvailablePickupRetailerServicesGeographicCenterReader, and a retailer list whose items go
 * through PickupRetailerListItemReader.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvailablePickupRetailerServicesReader : Function1<ResponseReader, AvailablePickupRetailerServicesQuery.AvailablePickupRetailerServices> {
    override fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.AvailablePickupRetailerServices {
        val fields = AvailablePickupRetailerServicesQuery.AvailablePickupRetailerServices.RESPONSE_FIELDS
        return with(reader) {
            AvailablePickupRetailerServicesQuery.AvailablePickupRetailerServices(
                __typename = readString(fields[0])!!,

                zoom = readInt(fields[1])!!,

                geographicCenter = readObject(fields[2]) {
                    // geographicCenter is not forced, so an absent center stays null.
                    AvailablePickupRetailerServicesGeographicCenterReader.invoke(it)
                },

                pickupRetailers = readList(fields[3]) {
                    // The list and each item are forced with !!, so a null list or null entry
                    // throws rather than being dropped.
                    PickupRetailerListItemReader.invoke(it)
                }!!.map { it!! }
            )
        }
    }
}
