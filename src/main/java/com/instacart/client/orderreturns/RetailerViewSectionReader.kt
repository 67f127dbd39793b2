/*
 * Builds a retailer's ViewSection by passing the reader unchanged to the ViewSection constructor.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerViewSectionReader : (ResponseReader) -> GetOrderDeliveryByIdQuery.ViewSection {
    override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.ViewSection {
        return GetOrderDeliveryByIdQuery.ViewSection(
            reader = reader
        )
    }
}
