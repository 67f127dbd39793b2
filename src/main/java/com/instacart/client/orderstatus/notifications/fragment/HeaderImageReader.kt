/*
 * Reads a HeaderImage from a ResponseReader, taking __typename, url and resizedUrl from
 * RESPONSE_FIELDS 0, 1 and 2, the same indexes HeaderImageMarshaller writes.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.HeaderImage

internal object HeaderImageReader : Function1<ResponseReader, HeaderImage> {
    override fun invoke(reader: ResponseReader): HeaderImage {
        val __typename: String = reader.readString(HeaderImage.RESPONSE_FIELDS.get(0))!!
        // Each field is required: a null from readString throws a NullPointerException at the !!.
        val url: String = reader.readString(HeaderImage.RESPONSE_FIELDS.get(1))!!
        val resizedUrl: String = reader.readString(HeaderImage.RESPONSE_FIELDS.get(2))!!
        return HeaderImage(__typename, url, resizedUrl)
    }

}
