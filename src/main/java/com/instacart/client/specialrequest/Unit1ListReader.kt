/*
 * Reads one list entry as a nested object and turns it into a Unit1 through Unit1Reader, for use
 * as a list-item reader.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

object Unit1ListReader : (ResponseReader.ListItemReader) -> SpecialRequestLayoutQuery.Unit1 {
    override fun invoke(reader: ResponseReader.ListItemReader): SpecialRequestLayoutQuery.Unit1 {
        return reader.readObject<SpecialRequestLayoutQuery.Unit1> {
            Unit1Reader(it)
        }
    }
}
