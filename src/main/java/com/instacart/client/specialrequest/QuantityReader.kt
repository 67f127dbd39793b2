/*
 * Reads a Quantity from three required string fields at RESPONSE_FIELDS 0 to 2, in constructor
 * parameter order; values are checked only for null, and a null field throws.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object QuantityReader : Function1<ResponseReader, SpecialRequestLayoutQuery.Quantity> {
    override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.Quantity {
        return SpecialRequestLayoutQuery.Quantity(
            reader.readString(SpecialRequestLayoutQuery.Quantity.RESPONSE_FIELDS[0])!!,
            reader.readString(SpecialRequestLayoutQuery.Quantity.RESPONSE_FIELDS[1])!!,
            reader.readString(SpecialRequestLayoutQuery.Quantity.RESPONSE_FIELDS[2])!!
        )
    }
}
