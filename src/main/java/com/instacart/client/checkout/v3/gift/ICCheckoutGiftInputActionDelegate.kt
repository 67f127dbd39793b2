package com.instacart.client.checkout.v3.gift

import com.instacart.client.checkout.v3.ICCheckoutV3Relay

/**
 * Holds only the relay; the shown body defines no members.
 */
class ICCheckoutGiftInputActionDelegate(
    val relay: ICCheckoutV3Relay
) {
}
