/*
 * Reads one string element of a list; RecipeReader passes it to read the recipe's string list at
 * field 3.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeAttributeReader : (ResponseReader.ListItemReader) -> String {
    override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
