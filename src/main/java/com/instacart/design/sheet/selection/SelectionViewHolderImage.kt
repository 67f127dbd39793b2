/*
 * Wraps an optional Image so selection rows keep a centered 32 dp image slot, which is hidden when
 * no image is given.
 */
package com.instacart.design.sheet.selection

import android.widget.ImageView
import androidx.core.view.isVisible
import com.instacart.design.atoms.Image
import kotlin.math.roundToInt

internal class SelectionViewHolderImage(private val selectionImage: Image?) : Image {
    override fun apply(view: ImageView) {
        view.isVisible = selectionImage != null
        // Converts 32 dp to pixels, so at density 2.0 both sides become 64 px.
        view.layoutParams.width = (view.context.resources.displayMetrics.density * 32).roundToInt()
        view.layoutParams.height = (32 * view.context.resources.displayMetrics.density).roundToInt()
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        selectionImage?.apply(view)
    }
}
