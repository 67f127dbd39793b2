/*
 * Writes one short-video details fragment field by field, mirroring
 * AsInspirationInspirationShortDetailsReader index for index. It differs from the recipe
 * marshaller in carrying an aspect ratio and two video URLs in place of the image fields.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.inspiration.feed.InspirationFeedQuery.AsInspirationInspirationShortDetails

public class AsInspirationInspirationShortDetailsMarshaller(
  public val details: AsInspirationInspirationShortDetails
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[0], details.__typename)
    // The id is written through the custom-type path, so the descriptor at index 1 must be a
    // CustomTypeField or the cast throws.
    writer.writeCustom(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, details.id)
    writer.writeString(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[2], details.title)
    // aspectRatio is written as a double, matching the readDouble call in the reader at index 3.
    writer.writeDouble(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[3], details.aspectRatio)
    writer.writeString(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[4], details.videoThumbUrl)
    writer.writeString(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[5], details.videoPreviewUrl)
    writer.writeBoolean(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[6], details.favorited)
  }
}
