/*
 * Writes a RecipeSource as two strings, the typename and then the name, at positions 0 and 1 of
 * RecipeSource.RESPONSE_FIELDS.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RecipeSourceMarshaller(
  private val source: RecipeDetailQuery.RecipeSource
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = RecipeDetailQuery.RecipeSource.RESPONSE_FIELDS
    writer.writeString(fields[0], source.__typename)
    writer.writeString(fields[1], source.name)
  }
}
