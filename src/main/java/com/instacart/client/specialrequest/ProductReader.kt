/*
 * Rebuilds a Product from the response by reading RESPONSE_FIELDS 0 and 1 as strings and passing
 * them by position to the constructor; both must be non-null or !! throws.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductReader : Function1<ResponseReader, SpecialRequestLayoutQuery.Product> {
    override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.Product {
        return SpecialRequestLayoutQuery.Product(
            reader.readString(SpecialRequestLayoutQuery.Product.RESPONSE_FIELDS[0])!!,
            reader.readString(SpecialRequestLayoutQuery.Product.RESPONSE_FIELDS[1])!!
        )
    }
}
