package com.instacart.client.storefront.content.banner.text

import androidx.annotation.ColorInt
import com.instacart.client.api.images.ICImageModel

/**
 * @property logoImage - logo image, may be null
 * @property backgroundImage - background image url, may be null
 * @property backgroundColor - background color for the card, applied when not null
 * @property title - title to be displayed
 * @property titleColor - title text color
 * @property subTitle - subtitle to be displayed
 * @property subTitleColor - subtitle text color
 * @property ctaColor - CTA color to be applied to the button image
 * @property onCtaClicked - invoked when the banner is clicked
 * @property onBannerViewed - invoked each time the banner is bound
 * @property onBannerEngaged - invoked when the banner is clicked, after onCtaClicked
 */
class ICLogoWithTextBannerRenderModel(
        val logoImage: ICImageModel?,
        val backgroundImage: String?,
        val backgroundColor: Int?,
        val title: String,
        @ColorInt val titleColor: Int,
        val subTitle: String,
        @ColorInt val subTitleColor: Int,
        @ColorInt val ctaColor: Int,
        val onCtaClicked: () -> Unit,
        val onBannerViewed: () -> Unit,
        val onBannerEngaged: () -> Unit
) {
    /**
     * Lambdas are compared by reference, so two models with identical data but freshly created
     * callbacks are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICLogoWithTextBannerRenderModel) return false

        if (logoImage != other.logoImage) return false
        if (backgroundImage != other.backgroundImage) return false
        if (backgroundColor != other.backgroundColor) return false
        if (title != other.title) return false
        if (titleColor != other.titleColor) return false
        if (subTitle != other.subTitle) return false
        if (subTitleColor != other.subTitleColor) return false
        if (ctaColor != other.ctaColor) return false
        if (onCtaClicked != other.onCtaClicked) return false
        if (onBannerViewed != other.onBannerViewed) return false
        if (onBannerEngaged != other.onBannerEngaged) return false

        return true
    }

    /**
     * Combines fields with the usual 31 multiplier in the same order as equals; for example, with
     * all hashes zero except title = 5, result = 5 × 31^7. Null fields contribute 0, and
     * backgroundColor contributes its raw Int value.
     */
    override fun hashCode(): Int {
        var result = logoImage?.hashCode() ?: 0
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + subTitleColor.hashCode()
        result = 31 * result + ctaColor.hashCode()
        result = 31 * result + onCtaClicked.hashCode()
        result = 31 * result + onBannerViewed.hashCode()
        result = 31 * result + onBannerEngaged.hashCode()
        return result
    }

    /**
     * Callbacks print as their default lambda string, not their behavior.
     */
    override fun toString(): String {
        return "ICLogoWithTextBannerRenderModel(logoImage=$logoImage, backgroundImage=$backgroundImage, backgroundColor=$backgroundColor, title=$title, titleColor=$titleColor, subTitle=$subTitle, subTitleColor=$subTitleColor, ctaColor=$ctaColor, onCtaClicked=$onCtaClicked, onBannerViewed=$onBannerViewed, onBannerEngaged=$onBannerEngaged)"
    }
}
