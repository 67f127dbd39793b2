/*
 * Loads an optional image model into an ImageView with Coil, using its alt text as the content
 * description and the shared order-item request options.
 */
package com.instacart.client.orderitems

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.atoms.Image

class ICOrderItemImage(
    val image: ImageModel?
) : Image {
    override fun apply(view: ImageView) {
        val builder = ICOrderItemImageHelper.builder(context = view.context)
        val imageLoader = view.context.imageLoader
        // A null image sets a null description, which clears any description left from an earlier
        // bind.
        view.contentDescription = image?.altText
        val request = ImageRequest.Builder(view.context)
            .data(image)
            .target(view)
            .apply(builder)
            .build()
        imageLoader.enqueue(request)
    }
}
