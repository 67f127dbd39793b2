/*
 * Writes a DeliveryQuery's id and orderId into the GraphQL input fields Apollo sends, giving both
 * values the ID custom scalar type.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class DeliveryQueryMarshaller(private val query: DeliveryQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        val idInput: Input<String?> = query.id
        // The id is only written when it was explicitly set
        if (idInput.defined) {
            writer.writeCustom("id", CustomType.ID, idInput.value)
        }
        // Unlike id, orderId is written on every call without any defined check, so it always
        // appears in the written input fields.
        writer.writeCustom("orderId", CustomType.ID, query.orderId)
    }
}
