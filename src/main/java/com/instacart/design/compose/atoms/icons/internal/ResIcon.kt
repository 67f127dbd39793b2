/*
 * Shows a drawable resource as an icon slot. The image fills the enclosing box, is centered and
 * scaled to fit, and is tinted with the content color unless that color is unspecified. The
 * optional description is resolved to a string for accessibility.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

internal data class ResIcon(
    @DrawableRes val resId: Int,
    val contentDescription: TextSpec?
) : IconSlot {

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // An unspecified content color leaves the drawable untinted.
        val colorFilter = if (contentColor == Color.Unspecified) {
            null
        } else {
            // SrcIn keeps the drawable's alpha and replaces its color. For example, a red content
            // color turns every opaque pixel red while transparent areas stay clear.
            ColorFilter.tint(
                color = contentColor,
                blendMode = BlendMode.SrcIn,
            )
        }
        Image(
            painter = painterResource(resId),
            contentDescription = contentDescription?.stringValue(),
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = colorFilter
        )

    }
}
