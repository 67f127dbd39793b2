/*
 * Builds a Header from three string fields at RESPONSE_FIELDS indexes 0 to 2; each is asserted
 * non-null, so a missing or null field throws rather than yielding a partial Header.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object HeaderReader : Function1<ResponseReader, SpecialRequestLayoutQuery.Header> {
    public override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.Header =
            SpecialRequestLayoutQuery.Header(reader.readString(SpecialRequestLayoutQuery.Header.RESPONSE_FIELDS[0])!!,
            reader.readString(SpecialRequestLayoutQuery.Header.RESPONSE_FIELDS[1])!!,
            reader.readString(SpecialRequestLayoutQuery.Header.RESPONSE_FIELDS[2])!!
        )
}
