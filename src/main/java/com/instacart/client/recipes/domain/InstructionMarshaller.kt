/*
 * Serializes one recipe instruction step: the typename, the step number as a custom scalar and the
 * description, in the order InstructionReader reads them back.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class InstructionMarshaller(
    private val instruction: RecipeDetailQuery.Instruction
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RecipeDetailQuery.Instruction.RESPONSE_FIELDS[0], instruction.__typename)
        // The step number is a custom scalar, so the field is cast to CustomTypeField for
        // writeCustom, and the cast throws if index 1 is not declared as a custom type.
        writer.writeCustom(RecipeDetailQuery.Instruction.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, instruction.stepNumber)
        writer.writeString(RecipeDetailQuery.Instruction.RESPONSE_FIELDS[2], instruction.description)
    }
}
