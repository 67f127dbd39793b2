/*
 * Builds a ViewSection from a ResponseReader by reading the required __typename and then two
 * nested image objects, each parsed by its own invoke.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

object ViewSectionReader : Function1<ResponseReader, RecipeDetailQuery.ViewSection> {

  override fun invoke(reader : ResponseReader) : RecipeDetailQuery.ViewSection {
    val __typename = reader.readString(RecipeDetailQuery.ViewSection.RESPONSE_FIELDS[0])!!
    // Neither image read ends in !!, so a missing primaryImage or brandLogoImage is kept as null
    // instead of throwing.
    val primaryImage = reader.readObject<RecipeDetailQuery.PrimaryImage>(RecipeDetailQuery.ViewSection.RESPONSE_FIELDS[1]) { reader ->
        RecipeDetailQuery.PrimaryImage.invoke(reader)
    }
    val brandLogoImage = reader.readObject<RecipeDetailQuery.BrandLogoImage>(RecipeDetailQuery.ViewSection.RESPONSE_FIELDS[2]) { reader ->
        RecipeDetailQuery.BrandLogoImage.invoke(reader)
    }
    return RecipeDetailQuery.ViewSection(
        __typename = __typename,
        primaryImage = primaryImage,
        brandLogoImage = brandLogoImage
    )
  }
}
