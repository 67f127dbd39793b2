/*
 * Maps the top-level PromotionsInfoQuery.Data from a ResponseReader. It reads the partner loyalty
 * card list, the optional digital wallet balance and the required view layout, each through its
 * own reader.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionsInfoQueryDataMapper : ResponseFieldMapper<PromotionsInfoQuery.Data> {
    override fun map(responseReader: ResponseReader): PromotionsInfoQuery.Data {
        // The partnerLoyaltyCards list must be present and hold no null entries, since both the
        // list and each element are force-unwrapped. viewLayout is also forced, so
        // digitalWalletBalance is the only field that may be null.
        return PromotionsInfoQuery.Data(
            partnerLoyaltyCards = responseReader.readList(
                PromotionsInfoQuery.Data.RESPONSE_FIELDS[0],
                DataPartnerLoyaltyCardsReader
            )!!.map { it!! },
            digitalWalletBalance = responseReader.readObject(
                PromotionsInfoQuery.Data.RESPONSE_FIELDS[1]
            ) { DataDigitalWalletBalanceReader(it) },
            viewLayout = responseReader.readObject(PromotionsInfoQuery.Data.RESPONSE_FIELDS[2]) { DataViewLayoutReader(it) }!!
        )
    }
}
