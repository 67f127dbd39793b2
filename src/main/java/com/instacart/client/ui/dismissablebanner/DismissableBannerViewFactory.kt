/*
 * Creates one dismissable-banner view for a list row. It inflates the layout without attaching it
 * to the parent, prepares a rounded card background and enlarges the close button's touch area. It
 * returns the view with a binder that reuses the same binding and background target on every bind.
 */
package com.instacart.client.ui.dismissablebanner

import androidx.core.content.ContextCompat
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.images.ICCardBackgroundTarget
import com.instacart.client.starmarket.R
import com.instacart.client.ui.dismissablebanner.databinding.IcContainerModuleDismissableBannerBinding
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.ILV

internal class DismissableBannerViewFactory : (ICViewArguments) -> ICViewInstance<ICDismissableBannerRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICDismissableBannerRenderModel> {
        with(arguments) {
            val container = IcContainerModuleDismissableBannerBinding.inflate(inflater, parent, false)
            val backgroundTarget = ICCardBackgroundTarget(
                container.icDismissableBannerContainer,
                ILDisplayUtils.dpToPx(12)
            ).also {
                // Starts with the surface color and an empty URL, so the card has a background
                // before any model is bound.
                it.bind("", ContextCompat.getColor(context, R.color.ic__surface))
            }
            // Enlarges the tappable area around the close icon.
            ILV.expandTouchArea(container.icDismissableBannerClose, ILDisplayUtils.dpToPx(32))
            return ICViewInstance(
                view = container.root,
                null,
                bind = DismissableBannerBinder(container, backgroundTarget)
            )
        }
    }
}
