/*
 * Adapts HeaderImageReader to read one list element, so a list of header images is read item by
 * item, with each object parsed by HeaderImageReader.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.HeaderImage

internal object HeaderImagesListItemReader : Function1<ResponseReader.ListItemReader, HeaderImage> {
    override fun invoke(reader: ResponseReader.ListItemReader): HeaderImage {
        return reader.readObject<HeaderImage>(HeaderImageReader)
    }

}
