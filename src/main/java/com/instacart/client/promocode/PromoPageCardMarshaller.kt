/*
 * Writes a PromoPageCard to an Apollo ResponseWriter field by field, in RESPONSE_FIELDS index
 * order. It mirrors PromoPageCardReader, so a card read from a response can be written back under
 * the same field definitions.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PromoPageCardMarshaller(
    val card: PromotionsInfoQuery.PromoPageCard
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[0], card.__typename)
        writer.writeString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[1], card.altTextString)
        // The enum is written as its rawValue string. A card the reader mapped to UNKNOWN__ writes
        // that constant's rawValue, not the string the response held.
        writer.writeString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[2], card.priceColor.rawValue)
        writer.writeString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[3], card.titleString)
        writer.writeString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[4], card.tooltipString)
        // A null viewTrackingEvent yields a null marshaller, which is passed to writeObject in its
        // place.
        writer.writeObject(
            PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[5],
            card.viewTrackingEvent?.let { ViewTrackingEventMarshaller(it) }
        )
    }
}
