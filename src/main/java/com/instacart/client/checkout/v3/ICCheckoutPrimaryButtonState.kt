/*
 * Holds the state of the checkout primary button; every field has a default, so an empty instance
 * is a hidden, disabled button with no label or click handler.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.modules.text.ICFormattedText

data class ICCheckoutPrimaryButtonState(
        val label: String? = null,
        val isGooglePay: Boolean = false,
        val isEnabled: Boolean = false,
        val isVisible: Boolean = false,
        val onClick: (() -> Unit)? = null,
        val isLoading: Boolean = false,
        val insetText: ICFormattedText? = null
)
