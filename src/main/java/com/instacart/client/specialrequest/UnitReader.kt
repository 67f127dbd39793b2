/*
 * Builds a Unit model from two required strings at RESPONSE_FIELDS indexes 0 and 1; a null in
 * either field throws through !! rather than producing a Unit.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object UnitReader : Function1<ResponseReader, SpecialRequestLayoutQuery.Unit> {
    public override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.Unit =
            SpecialRequestLayoutQuery.Unit(reader.readString(SpecialRequestLayoutQuery.Unit.RESPONSE_FIELDS[0])!!,
            reader.readString(SpecialRequestLayoutQuery.Unit.RESPONSE_FIELDS[1])!!
        )
}
