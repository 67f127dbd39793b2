/*
 * Adapts a list-item reader so each ingredient attribute element is read as a String.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

internal object IngredientAttributeReader : (ResponseReader.ListItemReader) -> String {
  override fun invoke(reader: ResponseReader.ListItemReader): String {
    return reader.readString()
  }
}
