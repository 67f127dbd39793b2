/*
 * Builds RecipeDetailQuery.Main from a response reader, reading six string fields in the order of
 * Main.RESPONSE_FIELDS.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

internal object MainReader : (ResponseReader) -> RecipeDetailQuery.Main {
  override fun invoke(reader: ResponseReader): RecipeDetailQuery.Main {
    val fields = RecipeDetailQuery.Main.RESPONSE_FIELDS
    // Indexes 0 to 5 must match the RESPONSE_FIELDS order, and any null value throws
    // NullPointerException rather than yielding a partial Main.
    return RecipeDetailQuery.Main(
        __typename = reader.readString(fields[0])!!,
        activeTimeString = reader.readString(fields[1])!!,
        displayTimeString = reader.readString(fields[2])!!,
        totalTimeString = reader.readString(fields[3])!!,
        servingsString = reader.readString(fields[4])!!,
        caloriesString = reader.readString(fields[5])!!
    )
  }
}
