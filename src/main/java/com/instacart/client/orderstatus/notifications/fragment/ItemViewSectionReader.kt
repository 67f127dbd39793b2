package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.PrimaryImage
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.OrderItemViewSection

/**
 * Builds a OrderItemViewSection from a reader; both fields are required and a null for either throws.
 */
internal object ItemViewSectionReader : Function1<ResponseReader, OrderItemViewSection> {
    override fun invoke(reader: ResponseReader): OrderItemViewSection {
        val __typename: String = reader.readString(OrderItemViewSection.RESPONSE_FIELDS.get(0))!!
        // The nested object is parsed by PrimaryImageReader; an absent primaryImage
        // fails with a NullPointerException.
        val primaryImage: PrimaryImage = reader.readObject<PrimaryImage>(OrderItemViewSection.RESPONSE_FIELDS.get(1), PrimaryImageReader)!!
        return OrderItemViewSection(__typename, primaryImage)
    }

}
