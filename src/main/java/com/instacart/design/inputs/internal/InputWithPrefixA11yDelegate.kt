package com.instacart.design.inputs.internal

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.InputWithPrefix

internal class InputWithPrefixA11yDelegate(private val input: InputWithPrefix) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val error = when {
            !input.isError -> null
            // An error with an empty message still needs something spoken, so the default error
            // string is used.
            input.errorMessage.isEmpty() -> input.context.resources.getString(R.string.ds_input_error_default)
            else -> input.errorMessage
        }
        info.error = error
        // When there is no error, the node text is the plain input text. Otherwise the text and
        // error are combined into one announcement.
        if (error.isNullOrBlank()) {
            info.text = input.editText.text
        } else {
            info.text = input.context.resources.getString(
                R.string.ds_input_error_node_info,
                input.editText.text,
                error,
            )
        }
        info.hintText = input.hint
    }
}
