/*
 * Parses Coordinates from a required __typename and the fragment entry; FragmentCoordinatesReader
 * turns that entry into the shared Coordinates fragment, which is then wrapped in
 * Coordinates.Fragments.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.CurrentLocationQuery.Coordinates

internal object CoordinatesReader : (ResponseReader) -> Coordinates {
  override fun invoke(reader: ResponseReader): Coordinates = reader.run {
        Coordinates(readString(Coordinates.RESPONSE_FIELDS[0])!!, readFragment(Coordinates.Fragments.RESPONSE_FIELDS[0], FragmentCoordinatesReader)!!.run { Coordinates.Fragments(this) })
      }
}
