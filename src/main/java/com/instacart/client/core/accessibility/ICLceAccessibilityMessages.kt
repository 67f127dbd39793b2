package com.instacart.client.core.accessibility

import android.content.Context
import com.instacart.client.starmarket.R

/**
 * @property loading (() -> String): use to generate both the announcement for loading with the prior content and the loading message in UI
 * @property error (String) -> String: use to generate both the announcement with errorMessage and the error errorMessage in UI
 */
class ICLceAccessibilityMessages(
    val loading: (() -> String),
    val loaded: String,
    val error: ((errorMessage: String) -> String)
) {
    /**
     * Defaults fall back to the core loading, loaded and no-network strings. The error lambda
     * ignores its message and always yields the no-network text.
     */
    companion object {
        fun create(context: Context,
            loading: String = context.getString(R.string.ic__core_text_loading),
            loaded: String = context.getString(R.string.ic__core_text_loaded),
            error: (String) -> String = { context.getString(R.string.ic__core_text_no_network) }): ICLceAccessibilityMessages {
            // The loading text is resolved once here; the lambda just returns that fixed string.
            return ICLceAccessibilityMessages({
                loading
            }, loaded, error)
        }
    }
}
