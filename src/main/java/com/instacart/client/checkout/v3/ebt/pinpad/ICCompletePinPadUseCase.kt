/*
 * Holds the request sender that the pin pad completion request uses.
 */
package com.instacart.client.checkout.v3.ebt.pinpad

import com.instacart.client.core.ICSendRequestUseCase

class ICCompletePinPadUseCase(
    val sendRequest: ICSendRequestUseCase
)
