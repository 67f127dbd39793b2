/*
 * Builds a DeliveryQuery.ViewSection2 from its typename and a nested TotalLine, read through that
 * type's reader constructor.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSection2Reader : (ResponseReader) -> com.instacart.client.orderstatus.DeliveryQuery.ViewSection2 {

    override fun invoke(reader: ResponseReader): DeliveryQuery.ViewSection2 {
        // The nested TotalLine is required here: the !! after readObject throws when it is absent.
        return DeliveryQuery.ViewSection2(
            reader.readString(DeliveryQuery.ViewSection2.RESPONSE_FIELDS[0])!!,
            reader.readObject<com.instacart.client.orderstatus.DeliveryQuery.TotalLine>(DeliveryQuery.ViewSection2.RESPONSE_FIELDS[1]) { reader ->
                DeliveryQuery.TotalLine(reader)
            }!!
        )
    }
}
