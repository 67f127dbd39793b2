/*
 * Bundles an ICV3Address with a phone string that is kept as its own field.
 */
package com.instacart.client.checkout.v3.steps

import com.instacart.client.api.address.ICV3Address

data class ICAddressPhone(
    val address: ICV3Address,
    val phone: String
)
