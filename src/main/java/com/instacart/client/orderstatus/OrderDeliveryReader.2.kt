/*
 * Parses the orderDelivery object in field order: __typename, then the optional current location,
 * then the required view section, each nested object handed to its own reader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads the order delivery object of the query's data. */
internal object OrderDeliveryReader : Function1<ResponseReader, ShopperLocationQuery.OrderDelivery> {
    override fun invoke(responseReader: ResponseReader): ShopperLocationQuery.OrderDelivery = with(responseReader) {
        val fields = ShopperLocationQuery.OrderDelivery.RESPONSE_FIELDS
        val __typename = readString(fields[0])!!
        val currentLocation = readObject(fields[1]) { reader ->
            CurrentLocationReader(reader)
        }
        // The !! makes a missing viewSection throw, in line with its non-optional field.
        val viewSection = readObject(fields[2]) { reader ->
            ViewSectionReader(reader)
        }!!
        ShopperLocationQuery.OrderDelivery(__typename, currentLocation, viewSection)
    }
}
