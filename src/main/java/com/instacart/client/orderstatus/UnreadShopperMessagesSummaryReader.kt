/*
 * Wraps DeliveryQuery.UnreadShopperMessagesSummary.invoke in a singleton function object, so it
 * can be passed wherever a (ResponseReader) -> UnreadShopperMessagesSummary is expected.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object UnreadShopperMessagesSummaryReader : (ResponseReader) -> DeliveryQuery.UnreadShopperMessagesSummary {

    override operator fun invoke(reader: ResponseReader): DeliveryQuery.UnreadShopperMessagesSummary {
        return DeliveryQuery.UnreadShopperMessagesSummary.invoke(reader)
    }
}
