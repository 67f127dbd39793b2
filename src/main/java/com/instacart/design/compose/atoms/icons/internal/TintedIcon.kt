/*
 * Wraps an Icons value as an IconSlot that draws it across its Box, tinted by an optional
 * ColorSpec or else by the content color the caller passes in. Content resolves the tint during
 * composition and hands the icon, description and final color to Icon. equals, hashCode and
 * toString cover all three constructor fields, so instances with equal fields compare equal.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec

internal class TintedIcon(
    val icon: Icons,
    val tint: ColorSpec?,
    val contentDescription: TextSpec?
) : IconSlot {

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // An absent or unspecified tint falls back to the content color
        val resolvedTint = tint?.value()
        // Example: a null tint, or one resolving to Color.Unspecified, yields contentColor; any
        // other resolved color wins.
        val color = if (resolvedTint != null && resolvedTint != Color.Unspecified) {
            resolvedTint
        } else {
            contentColor
        }

        Icon(
            icon = icon,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            tint = color
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TintedIcon) return false

        if (icon != other.icon) return false
        if (tint != other.tint) return false
        if (contentDescription != other.contentDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        // Null fields add 0, which keeps hashCode consistent with equals, where two null fields
        // count as equal.
        result = 31 * result + (tint?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TintedIcon(icon=$icon, tint=$tint, contentDescription=$contentDescription)"
    }
}
