/*
 * Writes a StatusBannerImage as its __typename, then hands the same writer to its ImageModel
 * fragment marshaller, which adds the image fields to that object.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.order.changes.OrderChangesQuery.StatusBannerImage

class StatusBannerImageMarshaller(
    val image: StatusBannerImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(StatusBannerImage.RESPONSE_FIELDS[0], image.__typename)
        writer.writeFragment(image.fragments.imageModel.marshaller())
    }
}
