/*
 * Effects the reducers can emit; Close asks the host to dismiss the screen.
 */
package com.instacart.client.checkout.v3.address.update

sealed class ICFullScreenAddressUpdateEffect {
    object Close : ICFullScreenAddressUpdateEffect()
}
