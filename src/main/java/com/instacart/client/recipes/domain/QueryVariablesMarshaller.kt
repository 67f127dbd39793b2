/*
 * Writes the query's variables into an Apollo request, which here means only the "id" input, sent
 * as the custom ID scalar.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class QueryVariablesMarshaller(private val query: RecipeDetailQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomType.ID, query.id)
  }
}
