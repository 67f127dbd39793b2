/*
 * Writes one recipe-details fragment field by field, using the same RESPONSE_FIELDS indexes and
 * order that AsInspirationInspirationRecipeDetailsReader reads them with. Each index must match
 * the descriptor list on AsInspirationInspirationRecipeDetails, or a value lands under the wrong
 * field.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.inspiration.feed.InspirationFeedQuery.AsInspirationInspirationRecipeDetails

public class AsInspirationInspirationRecipeDetailsMarshaller(
  public val details: AsInspirationInspirationRecipeDetails
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[0], details.__typename)
    // The id goes through the custom-type path, so descriptor 1 is cast to CustomTypeField, and
    // that cast throws if the descriptor is a plain field.
    writer.writeCustom(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, details.id)
    writer.writeString(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[2], details.title)
    writer.writeString(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[3], details.imagePreviewUrlMedium)
    writer.writeString(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[4], details.imagePreviewAlt)
    writer.writeBoolean(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[5], details.favorited)
  }
}
