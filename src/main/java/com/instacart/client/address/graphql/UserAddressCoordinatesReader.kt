/*
 * Lets address parsing build each coordinates object by passing
 * UserAddressesQuery.Coordinates.invoke along as a plain function value.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserAddressCoordinatesReader : (ResponseReader) -> UserAddressesQuery.Coordinates {
  override fun invoke(reader: ResponseReader): UserAddressesQuery.Coordinates = UserAddressesQuery.Coordinates.invoke(reader)
}
