package com.instacart.client.ordersatisfaction.replacements

import android.os.Build
import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest
import com.instacart.client.account.loyalty.createImageLoader
import com.instacart.client.browsetab.configureRequest
import com.instacart.client.browsetab.enqueueRequest
import com.instacart.client.core.ICContexts
import com.instacart.client.core.views.util.updateSize
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.library.network.images.roundCornersAsPercent

data class ItemImage(
    val image: ImageModel,
    val id: Int
): Image {
    /**
     * Sizes the view once, then loads this image into it on every call.
     */
    override fun apply(view: ImageView) {
        // The tag marks a view that was already sized for item images.
        if (view.getTag(id) == null) {
            val dimension = view.context.resources.getDimensionPixelSize(R.dimen.ic__order_replacements_satisfaction_item)
            view.updateSize(height = dimension, width = dimension)
            view.setTag(id, true)
            // CENTER_INSIDE keeps the whole image visible inside the square.
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        // The alt text is passed to the request as the view's spoken description.
        val iconSrText = image.altText
        val loader: ImageLoader = createImageLoader(
            view,
            "fun ImageView.loadAny(\n    data: Any?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable {\n    val request = ImageRequest.Builder(context)\n        .data(data)\n        .target(this)\n        .apply(builder)\n        .build()\n    return imageLoader.enqueue(request)\n}"
        )
        val builder = ImageRequest.Builder(view.context)
        builder.data(image)
        builder.target(view)
        val context = configureRequest(
            builder,
            Build.VERSION.SDK_INT >= 28,
            null,
            R.drawable.ds_placeholder_square_rounded,
            view
        )
        // Corners are rounded only in dark mode, by 10 percent of the size.
        if (ICContexts.isAppInDarkMode(context)) {
            builder.roundCornersAsPercent(0.1f)
        }
        enqueueRequest(builder, loader, view, iconSrText)
    }
}
