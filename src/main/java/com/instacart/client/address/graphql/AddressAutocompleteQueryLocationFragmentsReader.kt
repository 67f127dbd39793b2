/*
 * Parses the AddressAutocompleteLocation fragment by passing the reader straight to that type's
 * own invoke, adapting it to the Function1 shape that readFragment expects.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation

internal object AddressAutocompleteQueryLocationFragmentsReader : Function1<ResponseReader,
    AddressAutocompleteLocation> {
  override fun invoke(responseReader: ResponseReader): AddressAutocompleteLocation =
      AddressAutocompleteLocation.invoke(responseReader)
}
