/*
 * Supplies loyalty card display pieces: images that load into an ImageView through Coil, and
 * status text read from string resources. LoyaltyImage.apply sizes the view, sets its scaling and
 * passes a round cut-out border into load. Each subclass implements load by building a Coil
 * request for its own image model type. Both image kinds therefore share size, border and scaling,
 * and differ only in their data and where the alt text comes from.
 */
package com.instacart.client.account.loyalty

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import kotlin.math.roundToInt

class ICLoyaltyCardRenderModelGenerator(
    private val resourceLocator: ICResourceLocator,
    private val appContext: Context,
) {
    /**
     * apply is the shared entry point: it fixes the view layout first, then hands the border setup
     * to the subclass request.
     */
    sealed class LoyaltyImage : Image {
        abstract fun load(view: ImageView, builder: ImageRequest.Builder.() -> Unit)

        override fun apply(view: ImageView) {
            // Converts 48dp to pixels with the display density; at density 2.625 this gives 126 px
            // per side.
            view.layoutParams.width = (view.context.resources.displayMetrics.density * 48).roundToInt()
            view.layoutParams.height = (48 * view.context.resources.displayMetrics.density).roundToInt()
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE

            // coil transformation
            val context = view.context
            // This lambda runs inside the subclass request through apply(builder), after data and
            // target are set, so the transformation joins that request.
            load(view) {
                val borderColor = ContextCompat.getColor(context, R.color.il__core_border_retailer)
                // A 1dp border; at density 2.625 it rounds to 3 px.
                val borderWidth = (1 * context.resources.displayMetrics.density).roundToInt()
                val roundTransform = ICRoundCutOutTransformation(context, borderWidth, borderColor)
                transformations(roundTransform)
            }
        }

        data class PartnerImage(
            val image: ImageModel,
        ) : LoyaltyImage() {
            /**
             * Enqueues the load asynchronously with the view as target. The alt text becomes the
             * content description for accessibility.
             */
            override fun load(view: ImageView, builder: ImageRequest.Builder.() -> Unit) {
                val imageLoader = Coil.imageLoader(view.context)
                view.contentDescription = image.altText
                val request = ImageRequest.Builder(view.context)
                    .data(image)
                    .target(view)
                    .apply(builder)
                    .build()
                imageLoader.enqueue(request)
            }
        }

        data class RetailerImage(
            val model: ICImageModel,
        ) : LoyaltyImage() {
            override fun load(view: ImageView, builder: ImageRequest.Builder.() -> Unit) {
                val imageLoader = Coil.imageLoader(view.context)
                view.contentDescription = model.alt
                val request = ImageRequest.Builder(view.context)
                    .data(model)
                    .target(view)
                    .apply(builder)
                    .build()
                imageLoader.enqueue(request)
            }
        }
    }

    /**
     * Enrolled cards get the change label and other cards the add label.
     */
    fun getStatusText(isEnrolled: Boolean): String {
        return if (isEnrolled) {
            resourceLocator.getString(R.string.il__text_change)
        } else {
            resourceLocator.getString(R.string.il__text_add)
        }
    }
}
