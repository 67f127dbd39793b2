package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a ViewLayout whose __typename and orderSatisfaction are both required; a missing one
 * throws.
 */
object ReplacementsQueryDataViewLayoutReader: (ResponseReader) -> ReplacementsQuery.ViewLayout {
    override fun invoke(reader: ResponseReader): ReplacementsQuery.ViewLayout {
        val __typename = reader.readString(ReplacementsQuery.ViewLayout.RESPONSE_FIELDS[0])!!
        val orderSatisfaction = reader.readObject<ReplacementsQuery.OrderSatisfaction>(ReplacementsQuery.ViewLayout.RESPONSE_FIELDS[1], ReplacementsQueryViewLayoutOrderSatisfactionReader)!!
        return ReplacementsQuery.ViewLayout(
            __typename = __typename,
            orderSatisfaction = orderSatisfaction
        )
    }
    
}
