/*
 * Builds a RecipeDetailQuery.ViewLayout from a response reader by reading its typename and then
 * passing the nested recipe detail object to ViewLayoutRecipeDetailReader.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutReader : (ResponseReader) -> RecipeDetailQuery.ViewLayout {
    /**
     * Both fields are forced with !!, so a missing typename or recipe detail throws
     * NullPointerException and no partial layout is built.
     */
    override fun invoke(reader: ResponseReader): RecipeDetailQuery.ViewLayout = RecipeDetailQuery.ViewLayout(
        reader.readString(RecipeDetailQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
        reader.readObject<RecipeDetailQuery.RecipeDetail>(RecipeDetailQuery.ViewLayout.RESPONSE_FIELDS[1], ViewLayoutRecipeDetailReader)!!
    )
}
