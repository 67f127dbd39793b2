package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.PrimaryImage
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.ViewSection2

/**
 * Builds a ViewSection2 from a reader; both fields are required and a null for either throws.
 */
internal object ItemViewSectionReader : Function1<ResponseReader, ViewSection2> {
    override fun invoke(reader: ResponseReader): ViewSection2 {
        val __typename: String = reader.readString(ViewSection2.RESPONSE_FIELDS.get(0))!!
        // The nested object is parsed by ViewSection2PrimaryImageReader; an absent primaryImage
        // fails with a NullPointerException.
        val primaryImage: PrimaryImage = reader.readObject<PrimaryImage>(ViewSection2.RESPONSE_FIELDS.get(1), ViewSection2PrimaryImageReader)!!
        return ViewSection2(__typename, primaryImage)
    }

}
