/*
 * Reads a RecipeDetailQuery.PrimaryImage as a string at RESPONSE_FIELDS index 0 and an ImageModel
 * fragment from PrimaryImageModelReader, wrapped in Fragments, in the same way as
 * ViewSectionBrandLogoImageReader.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ViewSectionPrimaryImageReader : Function1<ResponseReader, RecipeDetailQuery.PrimaryImage> {
  override fun invoke(reader: ResponseReader): RecipeDetailQuery.PrimaryImage {
    // The read throws at the matching !! assertion if either the string or the fragment is null.
    return RecipeDetailQuery.PrimaryImage(reader.readString(RecipeDetailQuery.PrimaryImage.RESPONSE_FIELDS[0])!!, RecipeDetailQuery.PrimaryImage.Fragments(reader.readFragment(RecipeDetailQuery.PrimaryImage.Fragments.RESPONSE_FIELDS[0], PrimaryImageModelReader)!! as ImageModel))
  }
}
