/*
 * Builds a RecipeIngredientGroup from a ResponseReader by reading __typename and name, then a list
 * of nested RecipeIngredient objects that RecipeIngredient.invoke parses one by one.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

object RecipeIngredientGroupReader : Function1<ResponseReader, RecipeDetailQuery.RecipeIngredientGroup> {

  override fun invoke(reader : ResponseReader) : RecipeDetailQuery.RecipeIngredientGroup {
    val __typename = reader.readString(RecipeDetailQuery.RecipeIngredientGroup.RESPONSE_FIELDS[0])!!
    // name and the ingredient list are required, so a null value for either throws.
    val name = reader.readString(RecipeDetailQuery.RecipeIngredientGroup.RESPONSE_FIELDS[1])!!
    // The trailing !! rejects a null list and map { it!! } rejects any null element, so the result
    // is a non-null list of non-null ingredients, and an empty list stays empty.
    val recipeIngredients = reader.readList<RecipeDetailQuery.RecipeIngredient>(RecipeDetailQuery.RecipeIngredientGroup.RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<RecipeDetailQuery.RecipeIngredient> { reader ->
            RecipeDetailQuery.RecipeIngredient.invoke(reader)
        }
    }!!.map { it!! }
    return RecipeDetailQuery.RecipeIngredientGroup(
        __typename = __typename,
        name = name,
        recipeIngredients = recipeIngredients
    )
  }
}
