/*
 * Reads one list element as a nested RecipeIngredientGroup by passing its reader to
 * RecipeIngredientGroup.invoke; the nullable return allows a null element.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

object RecipeIngredientGroupListItemReader : Function1<ResponseReader.ListItemReader, RecipeDetailQuery.RecipeIngredientGroup?> {

  override fun invoke(reader : ResponseReader.ListItemReader) : RecipeDetailQuery.RecipeIngredientGroup? {
    return reader.readObject<RecipeDetailQuery.RecipeIngredientGroup> { reader ->
        RecipeDetailQuery.RecipeIngredientGroup.invoke(reader)
    }
  }
}
