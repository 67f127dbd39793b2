package com.instacart.design.view.provider

import android.content.Context
import android.widget.ImageView
import com.instacart.design.atoms.Image

/**
 * Shows [image] in an image view scaled by [scaleType].
 */
class IllustrationViewProvider(
    private val image: Image,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) : ViewProvider<ImageView> {

    override fun getView(context: Context): ImageView {
        return ImageView(context).apply { scaleType = this@IllustrationViewProvider.scaleType }
    }

    override fun applyData(view: ImageView) {
        image.apply(view)
    }
}
