/*
 * Builds a recipe-details fragment by reading six fields in RESPONSE_FIELDS order and passing them
 * by name to the constructor. DetailsReader invokes it from readFragment for the recipe variant.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.inspiration.feed.InspirationFeedQuery.AsInspirationInspirationRecipeDetails

internal object AsInspirationInspirationRecipeDetailsReader : (ResponseReader) -> AsInspirationInspirationRecipeDetails {
  override fun invoke(reader: ResponseReader): AsInspirationInspirationRecipeDetails = with(reader) {
    // Every read here ends in !!, so a null in any of the six fields throws NullPointerException
    // and the whole fragment fails rather than coming back partly filled.
    val __typename = readString(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[0])!!
    // Index 1 is cast to CustomTypeField and read as String, so the id's custom-type adapter must
    // produce a String.
    val id = readCustomType<String>(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val title = readString(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[2])!!
    val imagePreviewUrlMedium = readString(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[3])!!
    val imagePreviewAlt = readString(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[4])!!
    val favorited = readBoolean(AsInspirationInspirationRecipeDetails.RESPONSE_FIELDS[5])!!
    AsInspirationInspirationRecipeDetails(
      __typename = __typename,
      id = id,
      title = title,
      imagePreviewUrlMedium = imagePreviewUrlMedium,
      imagePreviewAlt = imagePreviewAlt,
      favorited = favorited
    )
  }
}
