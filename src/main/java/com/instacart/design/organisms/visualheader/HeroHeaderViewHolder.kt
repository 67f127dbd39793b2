/*
 * Holds one hero header binding and resolves its default colors, CTA radius and indicator spacing
 * once per holder from the resources of the view in binding.title, which is also the holder's
 * itemView; the adapter reads these values on every bind.
 */
package com.instacart.design.organisms.visualheader

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalItemCardEBinding

internal class HeroHeaderViewHolder(
    val binding: DsInternalItemCardEBinding
): RecyclerView.ViewHolder(binding.title as ConstraintLayout) {
    val defaultTitleTextColor = ContextCompat.getColor((binding.title as ConstraintLayout).context, R.color.ds_visual_header_title_color)
    val defaultSubtitleTextColor = ContextCompat.getColor((binding.title as ConstraintLayout).context, R.color.ds_visual_header_subtitle_color)
    /**
     * getDimension returns float pixels, which are used as the CTA background's corner radius.
     */
    val ctaRadius = (binding.title as ConstraintLayout).context.resources.getDimension(R.dimen.ds_hero_header_cta_radius)
    /**
     * Used for the CTA text unless its contrast with the CTA background is under 3.0, in which
     * case ctaTextColorLightBackground is used.
     */
    val ctaTextColorDarkBackground = ContextCompat.getColor((binding.title as ConstraintLayout).context, R.color.ds_pepper_0)
    val ctaTextColorLightBackground = ContextCompat.getColor((binding.title as ConstraintLayout).context, R.color.ds_pepper_70)
    // used as bottom padding of the last header text when scroll indicators are shown
    val indicatorLineHeight = (binding.title as ConstraintLayout).context.resources.getDimensionPixelSize(R.dimen.ds_carousel_section_indicator_line_height)
}
