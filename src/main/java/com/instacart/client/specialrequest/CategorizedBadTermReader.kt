/*
 * Turns one CategorizedBadTerm response object into its model from four fields at RESPONSE_FIELDS
 * indexes 0 to 3: a string, a category enum, a list of strings and a nested ViewSection that
 * ViewSectionReader reads.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.SpecialRequestsCategory

internal object CategorizedBadTermReader : Function1<ResponseReader,
        SpecialRequestLayoutQuery.CategorizedBadTerm> {
    /**
     * Each field is required, so a null string, list, list element or nested object throws through
     * !!; an empty list passes, but ["a", null] fails when it is mapped.
     */
    public override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.CategorizedBadTerm
            = SpecialRequestLayoutQuery.CategorizedBadTerm(reader.readString(SpecialRequestLayoutQuery.CategorizedBadTerm.RESPONSE_FIELDS[0])!!,
            reader.readString(SpecialRequestLayoutQuery.CategorizedBadTerm.RESPONSE_FIELDS[1])!!.let { value ->
        // Raw values without a matching category fall back to UNKNOWN__
        SpecialRequestsCategory.values().firstOrNull { it.rawValue == value }
                ?: SpecialRequestsCategory.UNKNOWN__
    }, reader.readList(SpecialRequestLayoutQuery.CategorizedBadTerm.RESPONSE_FIELDS[2]) { reader -> reader.readString() }!!
            .map { it!! },
            reader.readObject(SpecialRequestLayoutQuery.CategorizedBadTerm.RESPONSE_FIELDS[3]) { reader ->
        ViewSectionReader.invoke(reader)
    }!!
        )
}
