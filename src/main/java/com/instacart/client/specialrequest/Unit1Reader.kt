/*
 * Parses a Unit1 from three required fields: the typename, the unit-type string converted to
 * SpecialRequestsUnitType, and a nested ViewSection1 built by ViewSection1Reader.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.SpecialRequestsUnitType

object Unit1Reader : (ResponseReader) -> SpecialRequestLayoutQuery.Unit1 {
    override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.Unit1 {
        val __typename = reader.readString(SpecialRequestLayoutQuery.Unit1.RESPONSE_FIELDS[0])!!
        // The raw string is forced non-null before conversion, so a missing type throws before
        // safeValueOf runs.
        val type = reader.readString(SpecialRequestLayoutQuery.Unit1.RESPONSE_FIELDS[1])!!.let { SpecialRequestsUnitType.Companion.safeValueOf(it) }
        // The trailing !! makes a missing view section throw rather than yield a Unit1 without
        // one.
        val viewSection = reader.readObject<SpecialRequestLayoutQuery.ViewSection1>(SpecialRequestLayoutQuery.Unit1.RESPONSE_FIELDS[2]) { reader2 ->
            ViewSection1Reader(reader2)
        }!!
        return SpecialRequestLayoutQuery.Unit1(__typename = __typename,
        type = type,
        viewSection = viewSection)
    }
}
