/*
 * Parses the aliased coordinates object: it reads __typename, then passes this same reader, not a
 * nested one, to Fragments, so the Coordinates fragment fields come from this object.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads the shopper's coordinates object of a current location. */
internal object ShopperQueryCoordinatesReader : Function1<ResponseReader, ShopperLocationQuery.ShopperQueryCoordinates> {
    override fun invoke(responseReader: ResponseReader): ShopperLocationQuery.ShopperQueryCoordinates = with(responseReader) {
        val __typename = readString(ShopperLocationQuery.ShopperQueryCoordinates.RESPONSE_FIELDS[0])!!
        val fragments = ShopperLocationQuery.ShopperQueryCoordinates.Fragments.invoke(this)
        ShopperLocationQuery.ShopperQueryCoordinates(__typename, fragments)
    }
}
