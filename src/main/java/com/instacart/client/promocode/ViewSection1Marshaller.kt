/*
 * Writes a ViewSection1, the section held by DigitalWalletBalance, as its typename, its balance
 * string and an optional PromoPageCard.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
    val section: PromotionsInfoQuery.ViewSection1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PromotionsInfoQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(PromotionsInfoQuery.ViewSection1.RESPONSE_FIELDS[1], section.balanceString)
        // A null promoPageCard passes null to writeObject. Otherwise PromoPageCardMarshaller
        // writes the card, including its own optional tracking event.
        writer.writeObject(
            PromotionsInfoQuery.ViewSection1.RESPONSE_FIELDS[2],
            section.promoPageCard?.let { PromoPageCardMarshaller(it) }
        )
    }
}
