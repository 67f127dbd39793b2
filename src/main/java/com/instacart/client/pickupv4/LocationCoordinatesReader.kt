/*
 * Reads a Coordinates wrapper. It takes the typename from the wrapper's own RESPONSE_FIELDS, then
 * reads the Coordinates fragment through CoordinatesFragmentReader and packs it into Fragments.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

internal object LocationCoordinatesReader : Function1<ResponseReader, AvailablePickupRetailerServicesQuery.Coordinates> {
    override fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.Coordinates {
        return with(reader) {
            AvailablePickupRetailerServicesQuery.Coordinates(
                __typename = readString(AvailablePickupRetailerServicesQuery.Coordinates.RESPONSE_FIELDS[0])!!,

                fragments = AvailablePickupRetailerServicesQuery.Coordinates.Fragments(
                    readFragment(AvailablePickupRetailerServicesQuery.Coordinates.Fragments.RESPONSE_FIELDS[0]) {
                        // The fragment result is forced with !!, so a response without the
                        // fragment throws instead of building Coordinates.
                        CoordinatesFragmentReader.invoke(it)
                    }!!
                )
            )
        }
    }
}
