/*
 * Screen actions for a storefront loading overlay: showing it with a logo and background color,
 * adding a progress indicator, turning it into the header, dismissing it, or running a default
 * slide-up transition.
 */
package com.instacart.client.mainstore.animation

import android.graphics.Bitmap

sealed class ICMainTabScreenAction {
    data class ShowStorefrontLoadingOverlay(
        val logo: Bitmap,
        val backgroundColor: Int,
        val onAnimationComplete: () -> Unit
    ) : ICMainTabScreenAction()

    object ShowProgressIndicatorOnOverlay : ICMainTabScreenAction()

    data class TransformLoadingOverlayIntoHeader(
        val logoId: Int,
        val backgroundId: Int,
        val actionTextId: Int,
        val searchBarId: Int,
        val storefrontContentId: Int,
        val backgroundColor: Int,
    ) : ICMainTabScreenAction()

    object DismissLoadingOverlay : ICMainTabScreenAction()

    object DefaultSlideUpTransition : ICMainTabScreenAction()
}
