/*
 * Gives item-count text from a plural string resource, with no click handling.
 */
package com.instacart.client.orderstatus.items.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.pluralsResource

data class ICQtyNameAndNameText(val qty: Int, val resId: Int) : TextSpec {
    @Composable
    override fun stringValue(): String {
        // qty is passed twice, to pick the plural form and as the format argument, so qty 4 picks
        // a form and shows 4.
        return pluralsResource(resId, qty, qty)
    }

    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        return null
    }
}
