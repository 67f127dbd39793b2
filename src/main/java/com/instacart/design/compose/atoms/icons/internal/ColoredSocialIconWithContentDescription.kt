/*
 * Wraps a colored social icon and an optional description as an icon slot, drawn by SocialIcon to
 * fill the enclosing box with fit scaling; the caller's content color is not passed on.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.ColoredSocialIcons
import com.instacart.design.compose.atoms.icons.SocialIcon
import com.instacart.design.compose.atoms.text.TextSpec

internal data class ColoredSocialIconWithContentDescription(
    val icon: ColoredSocialIcons,
    val contentDescription: TextSpec?
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // matchParentSize takes the box's size without adding to how the box itself is measured.
        SocialIcon(icon, contentDescription, Modifier.matchParentSize(), contentScale = ContentScale.Fit)
    }
}
