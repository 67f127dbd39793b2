/*
 * Reads the Coordinates fragment by passing the reader unchanged to Coordinates.invoke, with no
 * logic of its own.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.Coordinates

internal object DeliveryAddressCoordinatesReader : Function1<ResponseReader, Coordinates> {
  override fun invoke(reader: ResponseReader): Coordinates = Coordinates.invoke(reader)
}
