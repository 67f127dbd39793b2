/*
 * Shows a retailer logo as a square image with a round cut-out and a thin colored border. apply
 * sizes and centers the view, then loads the image through Coil with that transformation. Factory
 * fixes the size, the border color resource and a 1dp stroke, so callers only pass the image.
 */
package com.instacart.client.retailer

import android.widget.ImageView
import coil.ImageLoader
import coil.imageLoader
import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.views.util.toV3Image
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.ResourceColor
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation

data class ICRetailerLogoImage private constructor(
    val image: ICImageModel,
    val imageSize: Dimension,
    val strokeColor: Color,
    val borderStrokeWidth: Dimension
) : Image {

    /**
     * Width and height both come from imageSize, so the view is always square. The view must
     * already have layoutParams, because their fields are written directly.
     */
    override fun apply(view: ImageView) {
        val imageSizePx = imageSize.value(view)
        view.layoutParams.width = imageSizePx
        view.layoutParams.height = imageSizePx
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE

        val image = image
        val imageLoader: ImageLoader = view.context.imageLoader
        // The alt text of the image becomes the accessibility description, set before loading
        // starts.
        view.contentDescription = image.alt
        view.load(image, imageLoader) {
            // The border width and stroke color are resolved against this view, so the
            // transformation gets pixel and color values for its context.
            transformations(ICRoundCutOutTransformation(view.context, borderStrokeWidth.value(view), strokeColor.value(view)))
        }
    }

    class Factory(private val imageSize: Dimension) {
        private val strokeColor: Color = ResourceColor(R.color.il__core_border_retailer)
        private val borderStrokeWidth: Dimension.Dp = Dimension.Dp(1)

        /**
         * A GraphQL ImageModel is converted with toV3Image, then built the same way as an
         * ICImageModel.
         */
        fun create(image: ImageModel): ICRetailerLogoImage {
            return create(image.toV3Image())
        }

        fun create(image: ICImageModel): ICRetailerLogoImage {
            return ICRetailerLogoImage(image, imageSize, strokeColor, borderStrokeWidth)
        }
    }
}
