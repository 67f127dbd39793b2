/*
 * Writes a Rating into an Apollo response writer as four string fields (__typename, title,
 * subtitle, button text), followed by the certified image as a nested object field.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.Rating

class RatingMarshaller(
    val rating: Rating
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Rating.RESPONSE_FIELDS[0], rating.__typename)
        writer.writeString(Rating.RESPONSE_FIELDS[1], rating.titleString)
        writer.writeString(Rating.RESPONSE_FIELDS[2], rating.subtitleString)
        writer.writeString(Rating.RESPONSE_FIELDS[3], rating.buttonString)
        // The image is handed to CertifiedImageMarshaller, which writes the image's own __typename
        // and ImageModel fragment inside this object.
        writer.writeObject(Rating.RESPONSE_FIELDS[4], CertifiedImageMarshaller(rating.certifiedImage))
    }
}
