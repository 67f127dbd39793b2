/*
 * Holds the banner's texts, optional colors, where null means the theme default, and callbacks for
 * clicks and views.
 */
package com.instacart.client.ui.slimbanner

data class ICSlimTextBannerRenderModel(
    val body: CharSequence,
    val bodyColor: Int?,
    val backgroundColor: Int?,
    val ctaColor: Int?,
    val cta: CharSequence,
    val onCtaClicked: () -> Unit,
    val secondaryCta: CharSequence?,
    val onSecondaryCtaClicked: () -> Unit,
    val onBannerViewed: () -> Unit,
) {
    /**
     * A no-op that can fill any of the three callback fields.
     */
    internal object EmptyAction : () -> Unit {
        override fun invoke() {

        }
    }
}
