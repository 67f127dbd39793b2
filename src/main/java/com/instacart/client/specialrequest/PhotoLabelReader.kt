/*
 * Maps a PhotoLabel response object to its model from three required strings at RESPONSE_FIELDS 0,
 * 1 and 2, in constructor order; any null value stops the read with a NullPointerException.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object PhotoLabelReader : Function1<ResponseReader, SpecialRequestLayoutQuery.PhotoLabel> {
    override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.PhotoLabel {
        return SpecialRequestLayoutQuery.PhotoLabel(
            reader.readString(SpecialRequestLayoutQuery.PhotoLabel.RESPONSE_FIELDS[0])!!,
            reader.readString(SpecialRequestLayoutQuery.PhotoLabel.RESPONSE_FIELDS[1])!!,
            reader.readString(SpecialRequestLayoutQuery.PhotoLabel.RESPONSE_FIELDS[2])!!
        )
    }
}
