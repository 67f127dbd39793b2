/*
 * Reads a PickupRetailer made of a typename, a retailer object, a view section and a list of
 * locations, with each nested part parsed by its own reader.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

internal object PickupRetailerReader : Function1<ResponseReader, AvailablePickupRetailerServicesQuery.PickupRetailer> {
    override fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.PickupRetailer {
        val fields = AvailablePickupRetailerServicesQuery.PickupRetailer.RESPONSE_FIELDS
        return with(reader) {
            // retailer and viewSection are required, so !! turns a missing object into a
            // NullPointerException.
            AvailablePickupRetailerServicesQuery.PickupRetailer(
                __typename = readString(fields[0])!!,

                retailer = readObject(fields[1]) {
                    PickupRetailerRetailerReader.invoke(it)
                }!!,

                viewSection = readObject(fields[2]) {
                    PickupRetailerViewSectionReader.invoke(it)
                }!!,

                locations = readList<AvailablePickupRetailerServicesQuery.Location>(fields[3]) {
                    // Each location is read as an object through PickupRetailerLocationReader, and
                    // a null list or null entry throws when forced below.
                    it.readObject { reader -> PickupRetailerLocationReader.invoke(reader) }
                }!!.map { it!! }
            )
        }
    }
}
