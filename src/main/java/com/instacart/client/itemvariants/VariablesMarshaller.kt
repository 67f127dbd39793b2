/*
 * Writes the query's only variable, variantGroupId, tagged with the ID custom scalar type so the
 * input writer serializes it as that type.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

internal class VariablesMarshaller(
    private val query: ItemVariantGroupQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("variantGroupId", CustomType.ID, query.variantGroupId)
  }
}
