/*
 * Writes the query's two variables to an Apollo InputFieldWriter: retailerToken as a plain string,
 * and id through the custom scalar type CustomType.ID.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class VariablesMarshaller(
	val query: ItemDetailQuery
) : InputFieldMarshaller {
	override fun marshal(writer: InputFieldWriter) {
		writer.writeString("retailerToken", query.retailerToken)
		writer.writeCustom("id", CustomType.ID, query.id)
	}
}
