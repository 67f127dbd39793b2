/*
 * Describes the change/add payment button: its string, color, font and visibility. The presets map
 * states: ENABLED shows the change text in semibold, LOADING hides the button, and ERROR shows the
 * add text with the default font.
 */
package com.instacart.client.confirmsubscription

import androidx.annotation.FontRes
import androidx.annotation.StringRes
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor

/**
 * The defaults give a hidden button with no text or font, so a bare constructor call yields
 * LOADING.
 */
data class ModifyPaymentButtonRenderModel(
    @StringRes val modifyPaymentButtonResourceId: Int? = null,
    val modifyPaymentButtonColor: TextColor = TextColor.ACTION,
    @FontRes val modifyPaymentButtonStyle: Int? = null,
    val isModifyPaymentButtonVisible: Boolean = false
) {
    companion object {
        val ENABLED = ModifyPaymentButtonRenderModel(
            modifyPaymentButtonResourceId = R.string.ic__express_partnership_toolkit_confirm_subscription_change_payment_method,
            modifyPaymentButtonStyle = R.font.ds_semibold,
            isModifyPaymentButtonVisible = true
        )

        val LOADING = ModifyPaymentButtonRenderModel()
        /**
         * This sets the color explicitly, but it matches the default, so only the text and
         * visibility differ from LOADING.
         */
        val ERROR = ModifyPaymentButtonRenderModel(
            modifyPaymentButtonResourceId = R.string.ic__express_partnership_toolkit_confirm_subscription_add_payment_method,
            modifyPaymentButtonColor = TextColor.ACTION,
            isModifyPaymentButtonVisible = true
        )
    }
}
