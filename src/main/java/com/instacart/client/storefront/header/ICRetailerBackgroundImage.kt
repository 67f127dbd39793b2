/*
 * Loads a retailer's backend image into an ImageView and uses a solid color as the fill while
 * loading, on error, or when there is no image. The color comes from the constructor, or from the
 * app style's header background color when that value is null.
 */
package com.instacart.client.storefront.header

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.instacart.client.images.load
import coil.util.CoilUtils
import com.instacart.client.api.images.ICBackendImage
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.design.atoms.Image

data class ICRetailerBackgroundImage(
    private val backgroundImage: ICBackendImage,
    @ColorInt val backgroundColorInt: Int?,
) : Image {

    override fun apply(view: ImageView) {
        val backgroundColorInt = backgroundColorInt ?: ICAppStyleManager.getHeaderBgColor(view.context)
        val backgroundColor = ColorDrawable(backgroundColorInt)
        // For the EMPTY image, any pending Coil request is cleared first so that a late load
        // cannot replace the result. The drawable is then removed and the color is set as the view
        // background.
        if (backgroundImage == ICBackendImage.EMPTY) {
            CoilUtils.clear(view)
            view.setImageDrawable(null)
            view.background = backgroundColor
        } else {
            // Otherwise the same color drawable serves as both placeholder and error image, and
            // the view background is left as it was.
            view.load(backgroundImage) {
                placeholder(backgroundColor)
                error(backgroundColor)
            }
        }
    }
}
