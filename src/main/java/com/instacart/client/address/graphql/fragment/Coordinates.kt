/*
 * Holds a latitude/longitude pair read from a GraphQL response; RESPONSE_FIELDS is shared by the
 * reader here and by the marshaller that writes the value back.
 */
package com.instacart.client.address.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class Coordinates(
    val __typename: String = "SharedGpsCoordinates",
    val latitude: Double,
    val longitude: Double
) {
    companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("latitude", "latitude", null, false, null),
            ResponseField.forDouble("longitude", "longitude", null, false, null)
        )

        /**
         * Reads each field by its position in RESPONSE_FIELDS, so reordering that array changes
         * which value lands where. Each !! throws if the response lacks that field.
         */
        operator fun invoke(reader: ResponseReader): Coordinates {
            return reader.run {
                Coordinates(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    latitude = readDouble(RESPONSE_FIELDS[1])!!,
                    longitude = readDouble(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }
}
