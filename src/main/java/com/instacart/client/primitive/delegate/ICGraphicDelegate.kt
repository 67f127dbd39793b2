/*
 * Shows a sized and aligned image row in a RecyclerView. The delegate claims only its RenderModel
 * items and inflates a layout that holds an ImageView. On bind it turns the model's ICGraphic into
 * a pixel size and a gravity, written straight into the image's FrameLayout params. It then passes
 * those params to bind and loads the image. Last, it reassigns the params to the view so the
 * layout picks up the changes.
 */
package com.instacart.client.primitive.delegate

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.primitive.ICGraphic
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.ICHasMargins
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.client.primitive.bind

class ICGraphicDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(R.id.graphic)
    }

    data class RenderModel(
        val graphic: ICGraphic
    ) : ICHasMargins {
        /**
         * Fixed margins of 16 dp horizontally and none vertically, applied to the row through
         * updateMargins in onBind.
         */
        override val horizontalDp: Int = 16
        override val verticalDp: Int = 0
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__primitive_graphic, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        holder as ViewHolder
        model as RenderModel

        model.updateMargins(holder.itemView)

        val image = holder.image
        val graphic = model.graphic
        val layoutParams = image.layoutParams as FrameLayout.LayoutParams
        // A null width or height falls back to 0 before conversion, so a graphic with no
        // dimensions gets a zero-sized view unless bind changes it.
        val width = ILDisplayUtils.dpToPx(graphic.widthPt ?: 0)
        val height = ILDisplayUtils.dpToPx(graphic.heightPt ?: 0)
        // The fields are only written when they differ, so a recycled holder whose params already
        // match keeps them as they are.
        if (layoutParams.width != width) {
            layoutParams.width = width
        }
        if (layoutParams.height != height) {
            layoutParams.height = height
        }
        // Any other or null alignment, such as "left", falls back to START.
        val gravity = when (graphic.alignment) {
            "center" -> Gravity.CENTER_HORIZONTAL
            "right" -> Gravity.END
            else -> Gravity.START
        }
        if (layoutParams.gravity != gravity) {
            layoutParams.gravity = gravity
        }
        image.bind(graphic, layoutParams)

        val imageModel = graphic.image
        image.contentDescription = imageModel?.alt
        image.load(imageModel)
        // Setting the params again requests a new layout, so the size and gravity changes made in
        // place take effect.
        image.layoutParams = layoutParams
    }
}
