/*
 * Turns one userAddresses list element into a UserAddress by opening it as an object and parsing
 * it with UserAddressCoordinatesReader for coordinates.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserAddressListItemReader : (ResponseReader.ListItemReader) -> UserAddressesQuery.UserAddress {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): UserAddressesQuery.UserAddress = listItemReader.readObject {
    readerObject -> UserAddressesQuery.UserAddress.invoke(readerObject, UserAddressCoordinatesReader)
  }
}
