/*
 * Builds a GeographicCenter from a GraphQL response reader, reading typename, latitude and
 * longitude by position from RESPONSE_FIELDS.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvailablePickupRetailerServicesGeographicCenterReader : Function1<ResponseReader, AvailablePickupRetailerServicesQuery.GeographicCenter> {
    override fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.GeographicCenter {
        val fields = AvailablePickupRetailerServicesQuery.GeographicCenter.RESPONSE_FIELDS
        return with(reader) {
            // Every field is forced with !!, so a missing value throws instead of giving a partial
            // center.
            AvailablePickupRetailerServicesQuery.GeographicCenter(
                __typename = readString(fields[0])!!,

                latitude = readDouble(fields[1])!!,

                longitude = readDouble(fields[2])!!
            )
        }
    }
}
