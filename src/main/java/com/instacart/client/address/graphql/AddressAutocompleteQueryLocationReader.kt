/*
 * Builds one Location by reading __typename from Location.RESPONSE_FIELDS[0] and the fragment from
 * Fragments.RESPONSE_FIELDS[0], with AddressAutocompleteQueryLocationFragmentsReader parsing the
 * fragment. If either value comes back null, the !! checks throw instead of yielding a partial
 * Location.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation

internal object AddressAutocompleteQueryLocationReader :
    Function1<ResponseReader, AddressAutocompleteQuery.Location> {
  override fun invoke(responseReader: ResponseReader): AddressAutocompleteQuery.Location = 
      AddressAutocompleteQuery.Location(__typename =
      responseReader.readString(AddressAutocompleteQuery.Location.RESPONSE_FIELDS[0])!!,
      fragments =
      AddressAutocompleteQuery.Location.Fragments(addressAutocompleteLocation =
      responseReader.readFragment<AddressAutocompleteLocation>(AddressAutocompleteQuery.Location.Fragments.RESPONSE_FIELDS[0]
      , AddressAutocompleteQueryLocationFragmentsReader)!!))
}
