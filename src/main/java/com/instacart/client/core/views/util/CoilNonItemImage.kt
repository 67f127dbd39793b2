/*
 * Wraps two kinds of image model behind the design-system Image interface, so callers only pass an
 * ImageView to apply; each variant copies the model's alt text into the content description, then
 * loads the model.
 */
package com.instacart.client.core.views.util

import android.widget.ImageView
import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.atoms.Image

sealed class CoilNonItemImage : Image {

    data class GraphImage(
        val image: ImageModel,
    ) : CoilNonItemImage() {
        override fun apply(view: ImageView) {
            val model = image.toV3Image()
            view.contentDescription = model.alt
            view.load(model)
        }
    }

    data class V3Image(
        val image: ICImageModel?,
    ) : CoilNonItemImage() {
        override fun apply(view: ImageView) {
            // A null model clears the content description, and the null is still passed to load.
            view.contentDescription = this.image?.alt
            view.load(this.image)
        }
    }
}
