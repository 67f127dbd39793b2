/*
 * Reads one list element as a nested Instruction by passing its reader to Instruction.invoke; the
 * nullable return allows a null element.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

object InstructionListItemReader : Function1<ResponseReader.ListItemReader, RecipeDetailQuery.Instruction?> {

  override fun invoke(reader : ResponseReader.ListItemReader) : RecipeDetailQuery.Instruction? {
    return reader.readObject<RecipeDetailQuery.Instruction> { reader ->
        RecipeDetailQuery.Instruction.invoke(reader)
    }
  }
}
