/*
 * Writes a RecipeDetailQuery.Instructions header into a response writer: its typename, its title
 * string and the preparation description string, in declared field order.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class InstructionsMarshaller(
    private val instructions: RecipeDetailQuery.Instructions
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Indexes 0 to 2 pair each value with its declared field, so reordering these lines
        // without changing the indexes still writes each value under its own field.
        writer.writeString(RecipeDetailQuery.Instructions.RESPONSE_FIELDS[0], instructions.__typename)
        writer.writeString(RecipeDetailQuery.Instructions.RESPONSE_FIELDS[1], instructions.titleString)
        writer.writeString(RecipeDetailQuery.Instructions.RESPONSE_FIELDS[2], instructions.instructionPrepDescriptionString)
    }
}
