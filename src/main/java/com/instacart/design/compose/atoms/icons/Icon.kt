/*
 * Draws the drawable resource behind an Icons value as a Compose Image, turning the optional
 * TextSpec into a description string and tinting it by default.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * The default tint is read from LocalColors.current at each call, so it follows the colors
 * provided by the surrounding composition.
 */
@Composable
fun Icon(
    icon: Icons,
    contentDescription: TextSpec?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    tint: Color = LocalColors.current.systemGrayscale70
) {
    // An unspecified tint leaves the icon's own colors untouched
    val colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    // A null contentDescription reaches Image as null, so accessibility services treat the icon as
    // decorative.
    Image(
        painter = painterResource(id = icon.resId),
        contentDescription = contentDescription?.stringValue(),
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}
