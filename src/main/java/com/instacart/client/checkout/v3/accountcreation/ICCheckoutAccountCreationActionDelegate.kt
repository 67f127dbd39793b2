/*
 * Holds the checkout relay that the account-creation buttons post navigation intents through.
 */
package com.instacart.client.checkout.v3.accountcreation

import com.instacart.client.checkout.v3.ICCheckoutV3Relay

class ICCheckoutAccountCreationActionDelegate(
    val relay: ICCheckoutV3Relay
)
