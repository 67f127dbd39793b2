/*
 * Reads one Coordinates object of the delivery query: the __typename string, then the shared
 * Coordinates fragment through CoordinatesFragmentReader, combined into the query's Coordinates
 * with its Fragments holder.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.Coordinates

internal object ClosestRetailerAddressCoordinatesReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.Coordinates> {
  override operator fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.Coordinates {
    // Either read returning null throws, because both use !!.
    val __typename: String = reader.readString(GetOrderDeliveryByIdQuery.Coordinates.RESPONSE_FIELDS[0])!!
    val coordinates: Coordinates = reader.readFragment<Coordinates>(GetOrderDeliveryByIdQuery.Coordinates.Fragments.RESPONSE_FIELDS[0],
        CoordinatesFragmentReader)!!
    return GetOrderDeliveryByIdQuery.Coordinates(__typename, GetOrderDeliveryByIdQuery.Coordinates.Fragments(coordinates))
  }
}
