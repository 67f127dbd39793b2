/*
 * Immutable input for an image header: title, subtitle and their optional colors, image,
 * background color, gradient flag, and an optional subtitle trailing icon and click callback, with
 * no defaults.
 */
package com.instacart.design.organisms.visualheader

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.icon.Icon

data class ImageHeaderData(
    val title: CharSequence,
    val titleTextColor: Color?,
    val subtitle: CharSequence?,
    val subtitleTextColor: Color?,
    val image: Image?,
    val backgroundColor: Color,
    val gradientEnabled: Boolean,
    val subtitleTrailingIcon: Icon?,
    val onSubtitleClick: (() -> Unit)?,
)
