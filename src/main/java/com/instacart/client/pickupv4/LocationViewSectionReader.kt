/*
 * Reads the ViewSection1 shape: typename, an optional pickup string and a list of pickup
 * attributes.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * pickupString stays nullable, while a null pickupAttributes list or any null attribute throws.
 */
internal object LocationViewSectionReader : Function1<ResponseReader, AvailablePickupRetailerServicesQuery.ViewSection1> {
    override fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.ViewSection1 {
        // Fields are read by index, so the order here must match RESPONSE_FIELDS.
        val fields = AvailablePickupRetailerServicesQuery.ViewSection1.RESPONSE_FIELDS
        return with(reader) {
            AvailablePickupRetailerServicesQuery.ViewSection1(
                __typename = readString(fields[0])!!,

                pickupString = readString(fields[1]),

                pickupAttributes = readList<AvailablePickupRetailerServicesQuery.PickupAttribute>(fields[2]) {
                    // Each list item is opened as an object, and that reader is handed to
                    // AvailablePickupRetailerServicesQuery.PickupAttribute, which builds the
                    // attribute from it.
                    it.readObject { AvailablePickupRetailerServicesQuery.PickupAttribute(it) }
                }!!.map { it!! }
            )
        }
    }
}
