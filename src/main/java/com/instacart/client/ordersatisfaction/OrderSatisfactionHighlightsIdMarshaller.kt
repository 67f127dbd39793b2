/*
 * Apollo passes a writer to marshal, which writes the held query's id into it as a custom ID-typed
 * field.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

/**
 * Writes the query's `id` variable.
 */
class OrderSatisfactionHighlightsIdMarshaller(
    val query: OrderSatisfactionHighlightsQuery
) : InputFieldMarshaller {

    override fun marshal(writer: InputFieldWriter) {
        // CustomType.ID tells the writer which scalar adapter serializes the id value.
        writer.writeCustom("id", CustomType.ID, query.id)
    }
}
