/*
 * Builds a RecipeDetailQuery.Instruction from a response reader, reading typename, step number and
 * description from the same field positions InstructionMarshaller writes.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object InstructionReader : (ResponseReader) -> RecipeDetailQuery.Instruction {
    /**
     * A missing typename throws NullPointerException through !!, while the Long step number and
     * the description stay nullable and are passed through as read.
     */
    override fun invoke(reader: ResponseReader): RecipeDetailQuery.Instruction = RecipeDetailQuery.Instruction(
        reader.readString(RecipeDetailQuery.Instruction.RESPONSE_FIELDS[0])!!,
        reader.readCustomType<Long>(RecipeDetailQuery.Instruction.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        reader.readString(RecipeDetailQuery.Instruction.RESPONSE_FIELDS[2])
    )
}
