/*
 * Holds what the receipt screen loads and shows, and runs the close callback when back is pressed.
 */
package com.instacart.client.receipt

import com.instacart.formula.android.BackCallback

data class ICReceiptRenderModel(
    val url: String,
    val headers: Map<String, String>,
    val onClose: () -> Unit,
) : BackCallback {
    override fun onBackPressed(): Boolean {
        onClose()
        return true
    }
}
