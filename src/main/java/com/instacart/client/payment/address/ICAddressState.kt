/*
 * Immutable state for the address formula: loaded form data, pending autocomplete text, and
 * resolved zip code and locality.
 */
package com.instacart.client.payment.address

import android.location.Address
import com.instacart.client.account.address.nux.ICAddressFormData

data class ICAddressState(
    val formData: ICAddressFormData? = null,
    val addressAutocompleteRequest: String? = null,
    val selectedAddress: Address? = null,
    val zipCode: String = "",
    val locality: String = ""
) {
  /**
   * Derived, so it stays true exactly while a request awaits geocoding.
   */
  val isLoadingAddress: Boolean
    get() = addressAutocompleteRequest != null
}
