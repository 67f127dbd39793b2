/*
 * Turns a GraphQL response into DeliveryQuery.Data by reading five nested objects in the order of
 * Data.RESPONSE_FIELDS and passing each reader to the matching DeliveryQuery type's constructor.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DeliveryQueryResponseFieldMapper : ResponseFieldMapper<DeliveryQuery.Data> {
    override fun map(reader: ResponseReader): DeliveryQuery.Data {
        // Indexes 0 to 4 below must match the order of RESPONSE_FIELDS, or readers would be handed
        // to the wrong type.
        val fields: Array<ResponseField> = DeliveryQuery.Data.RESPONSE_FIELDS
        // Only orderFeedback is cast to a nullable type, while the other four non-null casts need
        // their objects present.
        return DeliveryQuery.Data(
            viewLayout = reader.readObject(fields[0]) { reader -> DeliveryQuery.ViewLayout(reader) } as DeliveryQuery.ViewLayout,
            orderDelivery = reader.readObject(fields[1]) { reader -> DeliveryQuery.OrderDelivery(reader) } as DeliveryQuery.OrderDelivery,
            orderFeedback = reader.readObject(fields[2]) { reader -> DeliveryQuery.OrderFeedback(reader) } as DeliveryQuery.OrderFeedback?,
            expressCharityDonation = reader.readObject(fields[3]) { reader -> DeliveryQuery.ExpressCharityDonation(reader) } as DeliveryQuery.ExpressCharityDonation,
            expressCharityDonationUserInfo = reader.readObject(fields[4]) { reader -> DeliveryQuery.ExpressCharityDonationUserInfo(reader) } as DeliveryQuery.ExpressCharityDonationUserInfo
        )
    }
}
