/*
 * Writes the collections layout query's variables into the outgoing request.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: CollectionsLayoutQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val collectionHubCategory: Input<String> = query.collectionHubCategory
    // An undefined Input is left out of the variables. A defined Input is written even if its
    // value is null.
    if (collectionHubCategory.defined) {
      writer.writeString("collectionHubCategory", collectionHubCategory.value)
    }
  }
}
