/*
 * Holds one text style for each named typography slot of the design system, each defaulting to the
 * matching capitalized TextStyle value, so a single object carries the whole type scale.
 */
package com.instacart.design.compose.atoms

import androidx.compose.ui.text.TextStyle

/**
 * Because it is a data class with defaults, a theme can override single slots through named
 * arguments or copy and keep every other default.
 */
data class Typography(
    val title1: TextStyle = Title1,
    val title2: TextStyle = Title2,
    val subtitle1: TextStyle = Subtitle1,
    val subtitle2: TextStyle = Subtitle2,
    val subtitle3: TextStyle = Subtitle3,
    val bodyLarge1: TextStyle = BodyLarge1,
    val bodyLarge2: TextStyle = BodyLarge2,
    val bodyMedium1: TextStyle = BodyMedium1,
    val bodyMedium2: TextStyle = BodyMedium2,
    val bodyMedium3: TextStyle = BodyMedium3,
    val bodySmall1: TextStyle = BodySmall1,
    val bodySmall2: TextStyle = BodySmall2,
    val bodySmall3: TextStyle = BodySmall3,
    val labelMedium: TextStyle = LabelMedium,
    val labelSmall: TextStyle = LabelSmall,
)
