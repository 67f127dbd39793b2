/*
 * Parses a CurrentLocation response object: first the required __typename, then the optional
 * aliased coordinates object, which it hands to ShopperQueryCoordinatesReader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads the current location object of an order delivery. */
internal object CurrentLocationReader : Function1<ResponseReader, ShopperLocationQuery.CurrentLocation> {
    override fun invoke(responseReader: ResponseReader): ShopperLocationQuery.CurrentLocation = with(responseReader) {
        val fields = ShopperLocationQuery.CurrentLocation.RESPONSE_FIELDS
        // The !! throws if __typename is missing, since that field is declared non-optional.
        val __typename = readString(fields[0])!!
        // Yields null when the coordinates object is absent, because the field is optional.
        val shopperQueryCoordinates = readObject(fields[1]) { reader ->
            ShopperQueryCoordinatesReader(reader)
        }
        ShopperLocationQuery.CurrentLocation(__typename, shopperQueryCoordinates)
    }
}
