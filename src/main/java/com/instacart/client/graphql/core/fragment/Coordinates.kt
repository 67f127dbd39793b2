/*
 * Holds a latitude/longitude pair that is read from and written back to an Apollo response; one
 * RESPONSE_FIELDS table is shared by the reader and the writer, so both use the same field order.
 */
package com.instacart.client.graphql.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class Coordinates(
  val __typename: String = "SharedGpsCoordinates",
  val latitude: Double,
  val longitude: Double
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Coordinates.__typename)
    // Index 1 is latitude and index 2 is longitude in both this writer and the reader, so any
    // reordering of RESPONSE_FIELDS must keep the two aligned.
    writer.writeDouble(RESPONSE_FIELDS[1], this@Coordinates.latitude)
    writer.writeDouble(RESPONSE_FIELDS[2], this@Coordinates.longitude)
  }

  companion object {
    /**
     * Every field is declared non-null, so a missing value makes the !! reads throw instead of
     * producing a partial object.
     */
    operator fun invoke(reader: ResponseReader): Coordinates = reader.run {
      Coordinates(
        readString(RESPONSE_FIELDS[0])!!,
        readDouble(RESPONSE_FIELDS[1])!!,
        readDouble(RESPONSE_FIELDS[2])!!
      )
    }

    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forDouble("latitude", "latitude", null, false, null),
      ResponseField.forDouble("longitude", "longitude", null, false, null)
    )
  }
}
