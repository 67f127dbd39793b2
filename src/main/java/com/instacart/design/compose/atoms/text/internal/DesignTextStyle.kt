/*
 * Resolves a text style lazily: the stored function picks a TextStyle from whichever Typography
 * LocalTypography provides where value() is called.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.instacart.design.compose.atoms.LocalTypography
import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.text.TextStyleSpec

internal data class DesignTextStyle(val textStyle: (Typography) -> TextStyle) : TextStyleSpec {
    @Composable
    override fun value(): TextStyle {
        return textStyle.invoke(LocalTypography.current)
    }
}
