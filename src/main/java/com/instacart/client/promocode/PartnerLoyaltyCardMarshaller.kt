/*
 * Writes a PartnerLoyaltyCard as its typename string followed by its viewSection, which
 * ViewSectionMarshaller writes.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PartnerLoyaltyCardMarshaller(
    val card: PromotionsInfoQuery.PartnerLoyaltyCard
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PromotionsInfoQuery.PartnerLoyaltyCard.RESPONSE_FIELDS[0], card.__typename)
        // Unlike the tracking event in PromoPageCardMarshaller, the view section is wrapped with
        // no null check; ViewSectionMarshaller then writes its four strings.
        writer.writeObject(
            PromotionsInfoQuery.PartnerLoyaltyCard.RESPONSE_FIELDS[1],
            ViewSectionMarshaller(card.viewSection)
        )
    }
}
