package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * featuredTitle stays nullable, while a null pickupAttributes list or any null attribute throws.
 */
internal object LocationViewSectionReader : Function1<ResponseReader, AvailablePickupRetailerServicesQuery.ViewSection1> {
    override fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.ViewSection1 {
        val fields = AvailablePickupRetailerServicesQuery.ViewSection1.RESPONSE_FIELDS
        return with(reader) {
            AvailablePickupRetailerServicesQuery.ViewSection1(
                __typename = readString(fields[0])!!,

                featuredTitle = readString(fields[1]),

                pickupAttributes = readList(fields[2]) {
                    ViewSection1PickupAttributeReader.invoke(it)
                }!!.map { it!! }
            )
        }
    }
}
