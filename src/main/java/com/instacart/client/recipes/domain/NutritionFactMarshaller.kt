/*
 * Serializes one nutrition fact: typename, unit and name as strings, then the amount as a custom
 * scalar, the text, and the percent of daily value as a double.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NutritionFactMarshaller(
    private val fact: RecipeDetailQuery.NutritionFact
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[0], fact.__typename)
        writer.writeString(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[1], fact.unit)
        writer.writeString(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[2], fact.name)
        // The amount is a custom scalar, so its field is cast to CustomTypeField for writeCustom,
        // and the cast throws if index 3 is declared as another kind of field.
        writer.writeCustom(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, fact.amount)
        writer.writeString(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[4], fact.text)
        // The percent daily value is the only value written with writeDouble, so it stays numeric,
        // unlike the other values in this fact.
        writer.writeDouble(RecipeDetailQuery.NutritionFact.RESPONSE_FIELDS[5], fact.percentDailyValue)
    }
}
