/*
 * Writes a RecipeDetailQuery.Recipe through a ResponseWriter, emitting its fifteen fields in
 * RESPONSE_FIELDS order, index 0 through 14. Plain scalars are written directly, and custom
 * scalars are written after their field is cast to CustomTypeField. Nested objects and list
 * elements are each wrapped in their own marshaller.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RecipeMarshaller(private val recipe: RecipeDetailQuery.Recipe) : ResponseFieldMarshaller {

  override fun marshal(writer : ResponseWriter) {
    writer.writeString(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[0], recipe.__typename)
    writer.writeCustom(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, recipe.id)
    writer.writeString(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[2], recipe.name)
    // In each list lambda the null check skips the loop, so a null list adds no elements.
    writer.writeList(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[3], recipe.attributes) { it, writer ->
      if(it != null) {
        for (it0 in it) {
          writer.writeString(it0)
        }
      }
    }

    writer.writeString(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[4], recipe.description)
    writer.writeString(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[5], recipe.shareRelativeUrl)
    // As with id at index 1, the casts at indices 6 through 9 throw ClassCastException if a field
    // is not a CustomTypeField.
    writer.writeCustom(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, recipe.activeTimeMinutes)
    writer.writeCustom(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, recipe.totalTimeMinutes)
    writer.writeCustom(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, recipe.servingsHigh)
    writer.writeCustom(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, recipe.caloriesKCal)
    // recipeSource is nullable, so a null source hands null to writeObject instead of a
    // marshaller.
    writer.writeObject(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[10], recipe.recipeSource?.let{ RecipeSourceMarshaller(it) })
    writer.writeList(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[11], recipe.nutritionFacts) { it, writer ->
      if(it != null) {
        for (it0 in it) {
          // A null element is written as a null object.
          writer.writeObject(it0?.let{ NutritionFactMarshaller(it) })
        }
      }
    }

    writer.writeList(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[12], recipe.recipeIngredientGroups) { it, writer ->
      if(it != null) {
        for (it0 in it) {
          writer.writeObject(it0?.let{ RecipeIngredientGroupMarshaller(it) })
        }
      }
    }

    writer.writeList(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[13], recipe.instructions) { it, writer ->
      if(it != null) {
        for (it0 in it) {
          writer.writeObject(it0?.let{ InstructionMarshaller(it) })
        }
      }
    }

    // viewSection is used without ?., so it is treated as non-null and always gets a
    // ViewSectionMarshaller; let only wraps the value here.
    writer.writeObject(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[14], recipe.viewSection.let{ ViewSectionMarshaller(it) })
  }
}
