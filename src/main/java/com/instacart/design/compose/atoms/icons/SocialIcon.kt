/*
 * Two Compose overloads draw a social brand drawable, found by the icon's resId, through Image,
 * and pass the optional TextSpec description on as a plain string. The ColoredSocialIcons overload
 * draws the drawable in its own colors. The SocialIcons overload tints it with one color, which
 * defaults to the current theme's grayscale.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.TextSpec

@Composable
fun SocialIcon(
    icon: ColoredSocialIcons,
    contentDescription: TextSpec? = null,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha
) {
    Image(
        painter = painterResource(icon.resId),
        contentDescription = contentDescription?.stringValue(),
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha
    )
}

/**
 * Defaults tint to the theme grayscale read from LocalColors at composition.
 */
@Composable
fun SocialIcon(
    icon: SocialIcons,
    contentDescription: TextSpec? = null,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    tint: Color = LocalColors.current.systemGrayscale70
) {
    Image(
        painter = painterResource(icon.resId),
        contentDescription = contentDescription?.stringValue(),
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = tint.takeIf { it.isSpecified }?.let { ColorFilter.tint(it) },
    )
}
