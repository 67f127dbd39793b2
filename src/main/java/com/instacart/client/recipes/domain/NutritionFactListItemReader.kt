/*
 * Reads one list element as a nested NutritionFact by passing its reader to NutritionFact.invoke;
 * the nullable return allows a null element.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

object NutritionFactListItemReader : Function1<ResponseReader.ListItemReader, RecipeDetailQuery.NutritionFact?> {

  override fun invoke(reader : ResponseReader.ListItemReader) : RecipeDetailQuery.NutritionFact? {
    return reader.readObject<RecipeDetailQuery.NutritionFact> { reader ->
        RecipeDetailQuery.NutritionFact.invoke(reader)
    }
  }
}
