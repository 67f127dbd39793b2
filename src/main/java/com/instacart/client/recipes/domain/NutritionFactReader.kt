/*
 * Builds a NutritionFact from a ResponseReader by reading six fields in RESPONSE_FIELDS order.
 * Only __typename is required, and the other five stay null when they are absent.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object NutritionFactReader : Function1<ResponseReader, RecipeDetailQuery.NutritionFact> {

  override fun invoke(reader : ResponseReader) : RecipeDetailQuery.NutritionFact {
    val __typename = reader.readString(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[0])!!
    val unit = reader.readString(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[1])
    val name = reader.readString(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[2])
    // The field at index 3 is cast to CustomTypeField and read as a Long custom scalar, so the
    // cast throws ClassCastException if that field is of another kind.
    val amount = reader.readCustomType<kotlin.Long>(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
    val text = reader.readString(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[4])
    val percentDailyValue = reader.readDouble(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[5])
    return RecipeDetailQuery.NutritionFact(
        __typename = __typename,
        unit = unit,
        name = name,
        amount = amount,
        text = text,
        percentDailyValue = percentDailyValue
    )
  }
}
