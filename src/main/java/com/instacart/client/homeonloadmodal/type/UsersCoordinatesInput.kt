/*
 * Holds a latitude and longitude pair as a GraphQL input object, which Apollo serializes through
 * the marshaller as two double fields.
 */
package com.instacart.client.homeonloadmodal.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class UsersCoordinatesInput(
  val latitude: Double,
  val longitude: Double
) : InputType {
  /**
   * The keys written here must match the field names in the schema's input type.
   */
  override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeDouble("latitude", latitude)
      writer.writeDouble("longitude", longitude)
    }
  }
}
