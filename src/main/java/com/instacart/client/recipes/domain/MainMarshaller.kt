/*
 * Writes the RecipeDetailQuery.Main summary to a response writer: the typename and the active,
 * display and total time, servings and calories strings, one per field index from 0 to 5.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class MainMarshaller(
    private val main: RecipeDetailQuery.Main
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // All six values go through writeString, so times, servings and calories are already
        // formatted text at this point and are not numbers.
        writer.writeString(RecipeDetailQuery.Main.RESPONSE_FIELDS[0], main.__typename)
        writer.writeString(RecipeDetailQuery.Main.RESPONSE_FIELDS[1], main.activeTimeString)
        writer.writeString(RecipeDetailQuery.Main.RESPONSE_FIELDS[2], main.displayTimeString)
        writer.writeString(RecipeDetailQuery.Main.RESPONSE_FIELDS[3], main.totalTimeString)
        writer.writeString(RecipeDetailQuery.Main.RESPONSE_FIELDS[4], main.servingsString)
        writer.writeString(RecipeDetailQuery.Main.RESPONSE_FIELDS[5], main.caloriesString)
    }
}
