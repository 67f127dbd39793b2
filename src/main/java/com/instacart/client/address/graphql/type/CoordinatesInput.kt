/*
 * Latitude and longitude sent as a GraphQL input object; marshaller() hands this value to
 * CoordinatesInputMarshaller for writing.
 */
package com.instacart.client.address.graphql.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CoordinatesInput(
    val latitude: Double,
    val longitude: Double
) : InputType {
    override fun marshaller(): InputFieldMarshaller = CoordinatesInputMarshaller(this)
}
