/*
 * Builds RecipeDetailQuery.Instructions from a response reader by reading three strings at fixed
 * positions in Instructions.RESPONSE_FIELDS.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

internal object InstructionsReader : (ResponseReader) -> RecipeDetailQuery.Instructions {
  override fun invoke(reader: ResponseReader): RecipeDetailQuery.Instructions {
    val fields = RecipeDetailQuery.Instructions.RESPONSE_FIELDS
    // Every field is required: a null typename, title or prep description throws
    // NullPointerException.
    return RecipeDetailQuery.Instructions(
        __typename = reader.readString(fields[0])!!,
        titleString = reader.readString(fields[1])!!,
        instructionPrepDescriptionString = reader.readString(fields[2])!!
    )
  }
}
