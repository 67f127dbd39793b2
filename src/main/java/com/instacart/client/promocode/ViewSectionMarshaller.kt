/*
 * Writes a ViewSection, the section held by PartnerLoyaltyCard, as four strings: the typename and
 * the points label, description and formatted value.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
    val section: PromotionsInfoQuery.ViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PromotionsInfoQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
        // Values go out at the same RESPONSE_FIELDS indices that ViewSectionReader reads, so a
        // round trip keeps each string in its own field.
        writer.writeString(PromotionsInfoQuery.ViewSection.RESPONSE_FIELDS[1], section.pointsLabelString)
        writer.writeString(PromotionsInfoQuery.ViewSection.RESPONSE_FIELDS[2], section.pointsDescriptionString)
        writer.writeString(PromotionsInfoQuery.ViewSection.RESPONSE_FIELDS[3], section.pointsFormattedString)
    }
}
