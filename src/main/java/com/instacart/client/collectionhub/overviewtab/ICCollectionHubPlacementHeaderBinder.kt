/*
 * Fills the placement header's views from ICCollectionHubPlacementHeaderRenderModel. The title is
 * always set, and the subtitle row and the badge are each shown or hidden as a unit. Each branch
 * writes the visibility of every view it touches, so a reused view doesn't keep the rows of a
 * previous model.
 */
package com.instacart.client.collectionhub.overviewtab

import androidx.core.view.isVisible
import com.instacart.client.collectionhub.impl.databinding.IcCollectionHubPlacementHeaderBinding
import com.instacart.library.util.isNotNullOrEmpty
import com.instacart.design.internal.tint

internal class ICCollectionHubPlacementHeaderBinder(
    val binding: IcCollectionHubPlacementHeaderBinding
) : (ICCollectionHubPlacementHeaderRenderModel) -> Unit {
    override fun invoke(model: ICCollectionHubPlacementHeaderRenderModel) {
        with(binding) {
            title.text = model.title

            // The subtitle icon gets an image only when the model has one, and is hidden
            // otherwise.
            if (model.subtitle.isNotNullOrEmpty()) {
                model.subtitleIconImage?.apply(subtitleIcon)
                subtitleIcon.isVisible = model.subtitleIconImage != null
                subtitleText.text = model.subtitle
                subtitle.isVisible = true
            } else {
                subtitle.isVisible = false
            }

            val badge = model.badge
            if (badge != null && badge.text.isNotEmpty()) {
                val textColor = badge.color?.value(rootView)
                // The icon is only shown when the badge has both an icon and a color.
                val iconImage = badge.icon?.toDrawable(rootView.context)?.let { drawable ->
                    textColor?.let { drawable.tint(it.toInt()) }
                }

                badgeIcon.setImageDrawable(iconImage)
                badgeIcon.isVisible = iconImage != null
                // The separator and the icon are shown alternately. A badge with text and an icon
                // but no color shows the separator, not the icon.
                badgeSeparator.isVisible = iconImage == null
                badgeText.isVisible = true
                badgeText.text = badge.text
                // With no color, setTextColor is skipped, so the text keeps whatever color the
                // view already had.
                textColor?.let { badgeText.setTextColor(it.toInt()) }
            } else {
                badgeText.isVisible = false
                badgeIcon.isVisible = false
                badgeSeparator.isVisible = false
            }
        }
    }
}
