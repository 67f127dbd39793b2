/*
 * Reads a RecipeDetailQuery.BrandLogoImage as a string at RESPONSE_FIELDS index 0, plus an
 * ImageModel fragment that BrandLogoImageModelReader parses and that is wrapped in Fragments.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ViewSectionBrandLogoImageReader : Function1<ResponseReader, RecipeDetailQuery.BrandLogoImage> {
  override fun invoke(reader: ResponseReader): RecipeDetailQuery.BrandLogoImage {
    // The string and the fragment are both asserted non-null, so the read throws if either is
    // missing.
    return RecipeDetailQuery.BrandLogoImage(reader.readString(RecipeDetailQuery.BrandLogoImage.RESPONSE_FIELDS[0])!!, RecipeDetailQuery.BrandLogoImage.Fragments(reader.readFragment(RecipeDetailQuery.BrandLogoImage.Fragments.RESPONSE_FIELDS[0], BrandLogoImageModelReader)!! as ImageModel))
  }
}
