/*
 * Immutable input for one hero header row: title and subtitle, optional colors that fall back to
 * holder defaults, an image, the CTA label and colors, and a click callback.
 */
package com.instacart.design.organisms.visualheader

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image

data class HeroHeaderData(
    val title: CharSequence,
    val titleTextColor: Color? = null,
    val subtitle: CharSequence?,
    val subtitleTextColor: Color? = null,
    val image: Image?,
    val backgroundColor: Color,
    val textAreaColor: Color? = null,
    val cta: String,
    val ctaTextColor: Color? = null,
    val ctaBackgroundColor: Color,
    val onCtaClicked: () -> Unit,
)
