package com.instacart.design.compose.atoms

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.instacart.client.starmarket.R

/**
 * The design fonts; each weight maps to its own font resource.
 */
val DesignFontFamily = FontFamily(
    Font(R.font.ds_regular, FontWeight.Normal),
    Font(R.font.ds_semibold, FontWeight.SemiBold),
    Font(R.font.ds_bold, FontWeight.Bold)
)

private fun textStyle(size: TextSize, weight: FontWeight, decoration: TextDecoration? = null) = TextStyle(
    fontFamily = DesignFontFamily,
    fontWeight = weight,
    fontSize = size.fontSize,
    lineHeight = size.lineHeight,
    textDecoration = decoration
)

val Title1 = textStyle(TextSize.Size31, FontWeight.Bold)
val Title2 = textStyle(TextSize.Size23, FontWeight.Bold)
val Subtitle1 = textStyle(TextSize.Size18, FontWeight.Bold)
val Subtitle2 = textStyle(TextSize.Size15, FontWeight.Bold)
val Subtitle3 = textStyle(TextSize.Size12, FontWeight.Bold)
val BodyLarge1 = textStyle(TextSize.Size18, FontWeight.SemiBold)
val BodyLarge2 = textStyle(TextSize.Size18, FontWeight.Normal)
val BodyMedium1 = textStyle(TextSize.Size15, FontWeight.SemiBold)
val BodyMedium2 = textStyle(TextSize.Size15, FontWeight.Normal)
// The third body styles strike the text through, as for a price that no longer applies.
val BodyMedium3 = textStyle(TextSize.Size15, FontWeight.Normal, TextDecoration.LineThrough)
val BodySmall1 = textStyle(TextSize.Size12, FontWeight.SemiBold)
val BodySmall2 = textStyle(TextSize.Size12, FontWeight.Normal)
val BodySmall3 = textStyle(TextSize.Size12, FontWeight.Normal, TextDecoration.LineThrough)
val LabelMedium = textStyle(TextSize.Size12, FontWeight.SemiBold)
val LabelSmall = textStyle(TextSize.Size10, FontWeight.SemiBold)

/**
 * The typography of the enclosing DesignTheme; the default styles when no theme is provided.
 */
val LocalTypography = staticCompositionLocalOf { Typography() }
