/*
 * Bindable frame layout for the churn benefits module. bind casts the render model, passes the
 * header and details to the bullet list, loads the background image and writes the message with
 * bold styling. onFinishInflate gives the frame a shape drawable with a bottom border as its own
 * background. The private setBackground(ICGraphicsImageList?) overloads
 * View.setBackground(Drawable), and Kotlin picks the version by argument type.
 */
package com.instacart.client.express.containers

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import coil.load
import com.instacart.client.images.load
import coil.size.OriginalSize

import com.instacart.client.api.express.modules.ICExpressChurnBenefitsModuleData
import com.instacart.client.api.express.modules.ICTextObjectV3Type
import com.instacart.client.api.images.ICGraphicsImageList
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.express.modules.ICBulletListView
import com.instacart.client.express.modules.ICExpressSelectableRenderModel
import com.instacart.client.express.modules.showTextObject
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.drawable.ICBorderShape

class ICExpressBenefitsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), ICBindableView<Any> {

    private val bullets by bindView<ICBulletListView>(R.id.ic__churn_benefits_view_bullet_list)
    private val backgroundView by bindView<ImageView>(R.id.ic__express_background)
    private val message by bindView<TextView>(R.id.ic__express_message_text)

    /**
     * One span is built per view from the bold font, and setMessage passes it in both span
     * arguments.
     */
    val boldSpan = ICSpan(
        style = ICSpanStyle(typeface = ICContexts.getFontCompat(context, R.font.ds_bold))
    )

    override fun bind(renderModel: Any) {
        // Both casts throw ClassCastException if the render model or its data has a different
        // type.
        renderModel as ICExpressSelectableRenderModel<*>
        val data = renderModel.data as ICExpressChurnBenefitsModuleData
        bullets.bind(data.header, data.content.details)
        setBackground(data.graphicsMobileList)
        setMessage(data.content.message)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This calls View.setBackground(Drawable) on the frame itself, not the private image
        // overload.
        setBackground(
            ShapeDrawable(
                ICBorderShape(
                    ICBorderShape.Border.BOTTOM,
                    ContextCompat.getColor(context, R.color.ic__express_countour_account),
                    ContextCompat.getColor(context, R.color.ic__backdrop)
                )
            )
        )
    }

    private fun setBackground(imageSet: ICGraphicsImageList?) {
        // Outside light mode the background view is left untouched, with no image loaded and no
        // content description set.
        if (ICContexts.isAppInLightMode(context)) {
            // Uses the alt text of the first image; it is null when the list is null or empty.
            backgroundView.contentDescription = imageSet
                ?.firstOrNull()
                ?.image
                ?.alt
            backgroundView.load(imageSet) {
                // OriginalSize makes Coil load the image at its own dimensions instead of scaling
                // to the view size.
                size(OriginalSize)
            }
        }
    }

    private fun setMessage(text: ICTextObjectV3Type?) {
        message.showTextObject(text, boldSpan, boldSpan)
    }
}
