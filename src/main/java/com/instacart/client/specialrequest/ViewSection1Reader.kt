/*
 * Reads a ViewSection1 from two string fields at RESPONSE_FIELDS indices 0 and 1.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

object ViewSection1Reader : (ResponseReader) -> SpecialRequestLayoutQuery.ViewSection1 {
    override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.ViewSection1 {
        val __typename = reader.readString(SpecialRequestLayoutQuery.ViewSection1.RESPONSE_FIELDS[0])!!
        // Both reads use !!, so a null label throws instead of building a section with missing
        // text.
        val labelString = reader.readString(SpecialRequestLayoutQuery.ViewSection1.RESPONSE_FIELDS[1])!!
        return SpecialRequestLayoutQuery.ViewSection1(__typename = __typename,
        labelString = labelString)
    }
}
