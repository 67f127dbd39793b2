/*
 * Builds a retailer address's ViewSection2 by passing the reader unchanged to the ViewSection2
 * constructor.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerAddressViewSectionReader : (ResponseReader) -> GetOrderDeliveryByIdQuery.ViewSection2 {
    override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.ViewSection2 {
        return GetOrderDeliveryByIdQuery.ViewSection2(
            reader = reader
        )
    }
}
