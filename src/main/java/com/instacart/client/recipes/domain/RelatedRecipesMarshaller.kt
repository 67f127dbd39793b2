/*
 * Writes RelatedRecipes as its typename string followed by its id as a custom scalar, the same
 * layout that RelatedRecipesReader reads back.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RelatedRecipesMarshaller(
  private val recipes: RecipeDetailQuery.RelatedRecipes
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = RecipeDetailQuery.RelatedRecipes.RESPONSE_FIELDS
    writer.writeString(fields[0], recipes.__typename)
    // Entry 1 must be a CustomTypeField, otherwise the cast throws.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, recipes.id)
  }
}
