/*
 * Reads a PromoPageCard from an Apollo ResponseReader and is the inverse of
 * PromoPageCardMarshaller. Only __typename and priceColor are required. The three display strings
 * and the tracking event may be null, and ViewTrackingEventReader parses the event.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.promocode.type.ViewColor

object PromoPageCardReader : Function1<ResponseReader, PromotionsInfoQuery.PromoPageCard> {
    override fun invoke(reader: ResponseReader): PromotionsInfoQuery.PromoPageCard {
        // priceColor is found by a linear scan over ViewColor.values() comparing rawValue. A
        // missing priceColor throws from the force unwrap before the scan runs.
        return PromotionsInfoQuery.PromoPageCard(
            __typename = reader.readString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[0])!!,
            altTextString = reader.readString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[1]),
            // Raw values without a matching color map to UNKNOWN__
            priceColor = reader.readString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[2])!!.let { rawValue ->
                ViewColor.values().firstOrNull { it.rawValue == rawValue } ?: ViewColor.UNKNOWN__
            },
            titleString = reader.readString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[3]),
            tooltipString = reader.readString(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[4]),
            viewTrackingEvent = reader.readObject(PromotionsInfoQuery.PromoPageCard.RESPONSE_FIELDS[5], ViewTrackingEventReader)
        )
    }
}
