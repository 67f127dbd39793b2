/*
 * Holds what the order-issues screen renders and handles the back button when an onBackPress
 * handler is set.
 */
package com.instacart.client.orderissues

import com.instacart.formula.android.BackCallback

data class ICOrderIssuesRenderModel(
    val contentRenderModel: ICOrderIssuesContentRenderModel,
    val title: String?,
    val closeKeyboard: Int?,
    val showCloseButton: Boolean,
    val onBackPress: (() -> Unit)?
): BackCallback {
    override fun onBackPressed(): Boolean {
        // Copying the property to a local lets Kotlin smart-cast it from nullable before invoking
        // it.
        val onBackPress = onBackPress
        return if (onBackPress != null) {
            onBackPress()
            true
        } else false
    }
}
