/*
 * Renders a checkout savings banner from a RenderModel. Each bind call shows the label and image,
 * copies the label text into the content description, and replaces the background with a freshly
 * built rounded shape tinted with the model color, or with a fallback color when the model has
 * none.
 */
package com.instacart.client.checkout.v3.express

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.starmarket.R

class ICCheckoutExpressSavingsBanner(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val label by bindView<TextView>(R.id.ic__express_savings_label)
    private val image by bindView<ImageView>(R.id.ic__express_savings_image)

    fun bind(model: RenderModel) {
        label.setFormattedText(model.label)
        image.load(model.imageUrl)
        // Reads back the text just set, so the banner is announced with the words it shows; this
        // must come after the label update.
        contentDescription = label.text
        // A null model color falls back to the banner background color resource.
        val backgroundColor = model.backgroundColor ?: ContextCompat.getColor(context, R.color.ic__checkout_express_savings_banner_background)
        // All eight radii (an x and y pair for each of four corners) get the same 6dp value in
        // pixels; the null inset arguments make a solid rounded shape.
        background = ShapeDrawable(RoundRectShape(ICContexts.dpToPx(6).toFloat().let { rounded ->
            floatArrayOf(rounded,rounded,rounded,rounded,rounded,rounded,rounded,rounded)
        }, null, null)).also {
            // SRC_IN keeps the shape's outline and fills it with backgroundColor.
            it.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
        }
    }

    data class RenderModel(
        val label: ICFormattedText?,
        val backgroundColor: Int?,
        val imageUrl: String?
    )
}
