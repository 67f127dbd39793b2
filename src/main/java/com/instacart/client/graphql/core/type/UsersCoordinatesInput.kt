/*
 * Wraps a latitude and longitude pair as a GraphQL input object; the marshaller writes both as
 * doubles on every call.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UsersCoordinatesInput(
  val latitude: Double,
  val longitude: Double
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeDouble("latitude", latitude)
    writer.writeDouble("longitude", longitude)
  }
}
