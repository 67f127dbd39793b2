/*
 * Same adapter as Coordinates1FragmentReader, delegating to Coordinates.invoke;
 * ClosestRetailerAddressCoordinatesReader passes it to readFragment.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.Coordinates

internal object CoordinatesFragmentReader : Function1<ResponseReader, Coordinates> {
  override operator fun invoke(reader: ResponseReader): Coordinates = Coordinates.invoke(reader)
}
