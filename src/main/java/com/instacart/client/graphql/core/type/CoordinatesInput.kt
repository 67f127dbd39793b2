/*
 * Holds a required latitude and longitude pair and writes both as doubles into a GraphQL request.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Coordinates for given location
 */
data class CoordinatesInput(
  /**
   * latitude
   */
  val latitude: Double,
  /**
   * longitude
   */
  val longitude: Double
) : InputType {
  /**
   * Both fields are always written, because neither is wrapped in Input.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeDouble("latitude", latitude)
    writer.writeDouble("longitude", longitude)
  }
}
