/*
 * Render state for the pin pad: web view load state, an optional back handler, and a callback for
 * submitted parameters.
 */
package com.instacart.client.checkout.v3.ebt.pinpad

import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICPinPadRenderModel(
    val webViewData: UCT<WebViewPayload>,
    val onBack: (() -> Unit)?,
    val onSubmitParams: (Map<String, Any>) -> Unit
) : BackCallback {

    /**
     * Back is handled only when onBack is set; otherwise false leaves the press unhandled.
     */
    override fun onBackPressed(): Boolean {
        // The local copy lets the nullable function property be smart-cast and called.
        val onBack = onBack
        return if (onBack != null) {
            onBack()
            true
        } else {
            false
        }
    }

    data class WebViewPayload(
        val path: String,
        val params: Map<String, Any>
    ) {

        /**
         * Null when the AccuReturnUrl key is absent or its value isn't a String.
         */
        val returnUrl: String? = params["AccuReturnUrl"] as? String
    }
}
