/*
 * Supplies a fixed no-network message as a (String) -> String function. The title argument is
 * ignored.
 */
package com.instacart.client.core.accessibility

import android.content.Context
import com.instacart.client.starmarket.R

private class ICLceAccessibilityWithTitleNoNetwork(private val context: Context) : (String) -> String {
    override fun invoke(title: String): String {
        return context.getString(
            R.string.ic__core_text_no_network
        )
    }
}
