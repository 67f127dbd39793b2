/*
 * Chooses the empty street address message from the layout's client validation errors for the
 * footer button's validation failure.
 */
package com.instacart.client.address.details

import com.instacart.client.address.graphql.AddressManagementLayoutQuery

internal object ICAddressDetailsFormulaCreateFooterButton112: (AddressManagementLayoutQuery.ClientValidationErrors) -> String {
  override fun invoke(it: AddressManagementLayoutQuery.ClientValidationErrors): String = it.emptyStreetAddressString
}
