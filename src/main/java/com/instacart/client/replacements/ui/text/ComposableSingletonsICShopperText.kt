package com.instacart.client.replacements.ui.text

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons

/**
 * Holds the icon lambda once so every InlineTextContent shares the same instance instead of
 * building a new one per use.
 */
internal object ComposableSingletonsICShopperText {

    // Information icon drawn in place of the inline "icon" placeholder
    val infoIconContent: @Composable (String) -> Unit = {
        Icon(Icons.Information, null, tint = ColorSpec.SystemGrayscale30.value())
    }
}
