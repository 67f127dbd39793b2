/*
 * Builds a PromotionsInfoQuery.CreditsAndPromos from an Apollo ResponseReader. It reads the
 * typename string, then the credits, creditHistory and promos objects through their own reader
 * objects, in RESPONSE_FIELDS index order.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

object CreditsAndPromosReader : Function1<ResponseReader, PromotionsInfoQuery.CreditsAndPromos> {
    override fun invoke(reader: ResponseReader): PromotionsInfoQuery.CreditsAndPromos {
        // Every field is force-unwrapped, so a null or absent value in any of the four throws a
        // NullPointerException instead of producing a partial object.
        return PromotionsInfoQuery.CreditsAndPromos(
            __typename = reader.readString(PromotionsInfoQuery.CreditsAndPromos.RESPONSE_FIELDS[0])!!,
            credits = reader.readObject(PromotionsInfoQuery.CreditsAndPromos.RESPONSE_FIELDS[1], CreditsAndPromosCreditsReader)!!,
            creditHistory = reader.readObject(PromotionsInfoQuery.CreditsAndPromos.RESPONSE_FIELDS[2], CreditsAndPromosCreditHistoryReader)!!,
            promos = reader.readObject(PromotionsInfoQuery.CreditsAndPromos.RESPONSE_FIELDS[3], CreditsAndPromosPromosReader)!!
        )
    }
}
