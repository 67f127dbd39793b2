/*
 * Reads one list entry as a nested object and builds a CategorizedBadTerm from it by passing that
 * object's reader to CategorizedBadTermReader.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

object CategorizedBadTermListReader : (ResponseReader.ListItemReader) -> SpecialRequestLayoutQuery.CategorizedBadTerm {
    override fun invoke(reader: ResponseReader.ListItemReader): SpecialRequestLayoutQuery.CategorizedBadTerm {
        return reader.readObject<SpecialRequestLayoutQuery.CategorizedBadTerm> {
            CategorizedBadTermReader(it)
        }
    }
}
