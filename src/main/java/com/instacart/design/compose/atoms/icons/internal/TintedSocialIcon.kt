/*
 * Draws a SocialIcons value as an IconSlot that fills its Box. The tint comes from an optional
 * ColorSpec, or else from the content color the caller supplies. Content resolves that color
 * during composition and passes it with the icon and description to SocialIcon. Value-based
 * equals, hashCode and toString span all three constructor fields, so separately built instances
 * with equal fields compare as equal.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.SocialIcon
import com.instacart.design.compose.atoms.icons.SocialIcons
import com.instacart.design.compose.atoms.text.TextSpec

internal class TintedSocialIcon(
    val icon: SocialIcons,
    val tint: ColorSpec?,
    val contentDescription: TextSpec?
) : IconSlot {

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // An absent or unspecified tint falls back to the content color
        val resolvedTint = tint?.value()
        // Example: tint null or resolving to Color.Unspecified gives contentColor; any other
        // resolved color is used as is.
        val color = if (resolvedTint != null && resolvedTint != Color.Unspecified) {
            resolvedTint
        } else {
            contentColor
        }

        SocialIcon(
            icon = icon,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            tint = color
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TintedSocialIcon) return false

        if (icon != other.icon) return false
        if (tint != other.tint) return false
        if (contentDescription != other.contentDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        // Each step multiplies by 31 before adding the next field, so the order of fields affects
        // the result; a null field adds 0.
        result = 31 * result + (tint?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TintedSocialIcon(icon=$icon, tint=$tint, contentDescription=$contentDescription)"
    }
}
