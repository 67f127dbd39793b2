/*
 * Builds a short-video details fragment by reading seven fields in RESPONSE_FIELDS order and
 * passing them by name to the constructor. DetailsReader invokes it from readFragment for the
 * short-video variant.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.inspiration.feed.InspirationFeedQuery.AsInspirationInspirationShortDetails

internal object AsInspirationInspirationShortDetailsReader : (ResponseReader) -> AsInspirationInspirationShortDetails {
  override fun invoke(reader: ResponseReader): AsInspirationInspirationShortDetails = with(reader) {
    // Each of the seven reads ends in !!, so a null in any field, such as a missing
    // videoPreviewUrl, throws NullPointerException and the fragment read fails as a whole.
    val __typename = readString(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[0])!!
    val id = readCustomType<String>(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val title = readString(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[2])!!
    // aspectRatio comes back as a Double, so a value like 0.5625 is kept as written with no
    // rounding here.
    val aspectRatio = readDouble(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[3])!!
    val videoThumbUrl = readString(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[4])!!
    val videoPreviewUrl = readString(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[5])!!
    val favorited = readBoolean(AsInspirationInspirationShortDetails.RESPONSE_FIELDS[6])!!
    AsInspirationInspirationShortDetails(
      __typename = __typename,
      id = id,
      title = title,
      aspectRatio = aspectRatio,
      videoThumbUrl = videoThumbUrl,
      videoPreviewUrl = videoPreviewUrl,
      favorited = favorited
    )
  }
}
