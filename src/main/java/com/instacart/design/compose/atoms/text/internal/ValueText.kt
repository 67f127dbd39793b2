/*
 * Wraps a fixed string as a TextSpec and returns it unchanged.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextSpec

internal data class ValueText(val value: String) : TextSpec {
    @Composable
    override fun stringValue(): String {
        return value
    }
}
