package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.Coordinates

// Reads the shared Coordinates fragment spread inside CurrentLocationQuery.Coordinates.
internal object FragmentCoordinatesReader : (ResponseReader) -> Coordinates {
  /**
   * Delegates parsing of latitude and longitude to the fragment class's reader constructor.
   */
  override fun invoke(reader: ResponseReader): Coordinates = Coordinates(reader)
}
