/*
 * Adapts a render model into a function that forwards each image-load result to the model's
 * onImageLoaded.
 */
package com.instacart.client.modules.cart

import com.instacart.client.core.views.util.CoilItemImage

internal class ICCartItemImageLoadedCallback(
    private val model: ICCartItemView.RenderModel
) : (CoilItemImage.V3ImageLoad) -> Unit {
    override fun invoke(imageLoad: CoilItemImage.V3ImageLoad) {
        model.onImageLoaded(imageLoad)
    }
}
