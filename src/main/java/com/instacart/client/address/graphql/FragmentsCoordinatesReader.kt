package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.address.graphql.fragment.Coordinates

// Reads the Coordinates fragment spread inside a coordinates object.
internal object FragmentsCoordinatesReader : (ResponseReader) -> Coordinates {
  /**
   * Adapts the fragment's own parser to the function type expected by readFragment, so one shared
   * instance can be reused.
   */
  override fun invoke(reader: ResponseReader): Coordinates = Coordinates.invoke(reader)
}
