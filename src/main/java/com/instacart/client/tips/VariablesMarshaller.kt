/*
 * Writes the query's input variables, here only the id, to an input field writer.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType
import java.io.IOException

class VariablesMarshaller(
  private val query: TipsQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // The id is written with the ID custom scalar type rather than as a plain string.
    writer.writeCustom("id", CustomType.ID, query.id)
  }
}
