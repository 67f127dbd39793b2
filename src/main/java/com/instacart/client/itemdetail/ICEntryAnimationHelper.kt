/*
 * Works out the on-screen rectangle that the item image will occupy on the detail screen and
 * builds an ICItemDetailEntryAnimation around views taken from the bound parent layout. Everything
 * runs in the constructor. Property initializers run in declaration order, so binding, the image
 * sizes and resources are ready before the lazy rectangles are read by itemImageRect. The launch
 * overlay's top margin is then updated before the animation object is created.
 */
package com.instacart.client.itemdetail

import android.content.res.Resources
import android.graphics.RectF
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.itemdetail.container.ICItemDetailEntryAnimation
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.library.animation.ILHeroImageAnimationView
import com.instacart.library.util.ILDisplayUtils

class ICEntryAnimationHelper(fullBleed: Boolean, parentView: View) {

    val binding = IcPromocodeScreenBinding.`bind$2`(parentView)
    val itemDetailsImageHeight = ICItemDetailUtils.getItemDetailsImageHeight(parentView.context, true)
    val itemDetailsImageWidth = ICItemDetailUtils.getItemDetailsImageEdgeFullBleed()
    val resources: Resources = parentView.context.resources

    /**
     * A square whose edge is itemDetailsImageHeight, centered horizontally. For example, a 1080 px
     * screen and a 600 px edge give left 240 and right 840. The lazy mode does no locking, so it
     * must only be read from one thread.
     */
    private val compactItemImageRect: RectF by lazy(LazyThreadSafetyMode.NONE) {
        val itemDetailsImageEdge = itemDetailsImageHeight.toFloat()
        val itemImageEdgeLeft = (ILDisplayUtils.getScreenWidth() - itemDetailsImageEdge) / 2
        val itemImageEdgeLeftTop = resources.getDimensionPixelSize(R.dimen.ic__itemdetail_margintop_image).toFloat()
        RectF(
            itemImageEdgeLeft,
            itemImageEdgeLeftTop,
            itemImageEdgeLeft + itemDetailsImageEdge,
            itemImageEdgeLeftTop + itemDetailsImageEdge
        )
    }

    /**
     * A square as wide as the screen, starting at the left edge and placed at the same top margin
     * as the compact one.
     */
    private val fullBleedItemImageRect: RectF by lazy(LazyThreadSafetyMode.NONE) {
        val itemDetailsImageEdge = itemDetailsImageWidth.toFloat()
        val itemImageEdgeLeftTop = resources.getDimensionPixelSize(R.dimen.ic__itemdetail_margintop_image).toFloat()
        RectF(
            0f,
            itemImageEdgeLeftTop,
            0f + itemDetailsImageEdge,
            itemImageEdgeLeftTop + itemDetailsImageEdge
        )
    }

    /**
     * The full-bleed rectangle is used only when fullBleed is set and the UI is single-column;
     * every other case uses the centered compact square.
     */
    val itemImageRect: RectF = if (fullBleed) {
        if (ICDisplays.isSingleColumnUI(resources)) fullBleedItemImageRect else compactItemImageRect
    } else {
        compactItemImageRect
    }

    /**
     * The status bar height plus the default toolbar height; for example, 63 px and 147 px give a
     * 210 px top margin.
     */
    val overlayMarginTop: Int = parentView.getActivity().let { activity ->
        ICDisplays.getStatusBarHeight(activity).toInt() + activity.resources.getDimensionPixelSize(com.stripe.android.R.dimen.mtrl_toolbar_default_height)
    }

    /**
     * The casts assume the bound views have these exact types; any other type throws
     * ClassCastException while the helper is being constructed.
     */
    val entryAnimation = binding.run {
        (binding.rightMargin as View).updateMargins(topMargin = overlayMarginTop)

        ICItemDetailEntryAnimation(
            containerView = binding.rootView as ICTopNavigationLayout,
            outerContainer = binding.redeemButton as ConstraintLayout,
            launchOverlay = binding.rightMargin as ILHeroImageAnimationView,
            itemImageRect = itemImageRect
        )
    }
}
