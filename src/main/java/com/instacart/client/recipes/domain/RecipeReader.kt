/*
 * Builds a RecipeDetailQuery.Recipe from a response reader by reading fifteen fields in declared
 * order. Nested values go to other readers: RecipeAttributeReader for the string list,
 * RecipeSourceReader for the source, list item readers for nutrition facts, ingredient groups and
 * instructions, and ViewSectionReader for the view section.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeReader : (ResponseReader) -> RecipeDetailQuery.Recipe {
    /**
     * Only fields 0, 1 and 14 are forced with !!, so a missing one of these throws
     * NullPointerException and the others stay nullable. A null list stays null, but a null
     * element inside any of the four lists throws, because each element is forced with !!. Fields
     * 6 to 9 are read as Long custom scalars.
     */
    override fun invoke(reader: ResponseReader): RecipeDetailQuery.Recipe = RecipeDetailQuery.Recipe(
        reader.readString(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[2]),
        reader.readList<String>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[3], RecipeAttributeReader)?.map { it!! },
        reader.readString(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[4]),
        reader.readString(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[5]),
        reader.readCustomType<Long>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
        reader.readCustomType<Long>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
        reader.readCustomType<Long>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
        reader.readCustomType<Long>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
        reader.readObject<RecipeDetailQuery.RecipeSource>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[10], RecipeSourceReader),
        reader.readList<RecipeDetailQuery.NutritionFact>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[11]) { NutritionFactListItemReader(it)!! },
        reader.readList<RecipeDetailQuery.RecipeIngredientGroup>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[12]) { RecipeIngredientGroupListItemReader(it)!! },
        reader.readList<RecipeDetailQuery.Instruction>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[13]) { InstructionListItemReader(it)!! },
        reader.readObject<RecipeDetailQuery.ViewSection>(RecipeDetailQuery.Recipe.RESPONSE_FIELDS[14], ViewSectionReader)!!
    )
}
