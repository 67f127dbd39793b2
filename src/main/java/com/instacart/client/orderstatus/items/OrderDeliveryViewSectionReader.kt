package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object OrderDeliveryViewSectionReader : Function1<ResponseReader, DeliveryItemsQuery.ViewSection1> {
    override fun invoke(reader: ResponseReader): DeliveryItemsQuery.ViewSection1 = DeliveryItemsQuery.ViewSection1(reader)
}
