/*
 * Reads a ViewSection from a ResponseReader into four strings and is the counterpart of
 * ViewSectionMarshaller.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

object ViewSectionReader : Function1<ResponseReader, PromotionsInfoQuery.ViewSection> {
    override fun invoke(reader: ResponseReader): PromotionsInfoQuery.ViewSection {
        // All four fields are force-unwrapped. A null or missing string, including any of the
        // points text, throws instead of yielding a section with gaps.
        return PromotionsInfoQuery.ViewSection(
            __typename = reader.readString(PromotionsInfoQuery.ViewSection.RESPONSE_FIELDS[0])!!,
            pointsLabelString = reader.readString(PromotionsInfoQuery.ViewSection.RESPONSE_FIELDS[1])!!,
            pointsDescriptionString = reader.readString(PromotionsInfoQuery.ViewSection.RESPONSE_FIELDS[2])!!,
            pointsFormattedString = reader.readString(PromotionsInfoQuery.ViewSection.RESPONSE_FIELDS[3])!!
        )
    }
}
