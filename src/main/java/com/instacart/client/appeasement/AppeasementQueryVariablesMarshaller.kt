/*
 * Writes the query's single variable for the request: its id, encoded with the custom ID scalar
 * type rather than as a plain string.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class AppeasementQueryVariablesMarshaller(private val query: AppeasementQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomType.ID, query.id) }
}
