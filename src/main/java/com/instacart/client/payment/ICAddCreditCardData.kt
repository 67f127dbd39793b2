package com.instacart.client.payment

import com.instacart.client.api.address.ICV3Address

/**
 * What the add credit card form needs before it can be shown: the user's saved addresses (offered
 * as billing addresses) and the zip code of the current configuration (prefilled for a new one).
 */
data class ICAddCreditCardData(
    val addresses: List<ICV3Address>,
    val defaultZipCode: String,
)
