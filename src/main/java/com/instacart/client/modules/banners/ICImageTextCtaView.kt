/*
 * Custom LinearLayout that renders one image-text-CTA row. Child views are bound by id from the
 * inflated layout, and setState writes the three texts and loads the image with Coil. The CTA
 * button is public so the adapter delegate can attach its click listener.
 */
package com.instacart.client.modules.banners

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

internal class ICImageTextCtaView : LinearLayout {
    private val imageView: ImageView by bindView(R.id.ic__image_text_cta_view_image)
    private val titleView: TextView by bindView(R.id.ic__image_text_cta_view_title)
    private val descriptionView: TextView by bindView(R.id.ic__image_text_cta_view_description)
    val ctaButton: TextView by bindView(R.id.ic__image_text_cta_view_cta_button)
    /**
     * Read once at construction and used as both width and height, so Coil loads the image at a
     * square of this pixel size.
     */
    private val imageEdge = context.resources.getDimensionPixelSize(R.dimen.ic__module_image_text_cta_edge_image)

    /**
     * Only this two-argument constructor is declared, the one layout inflation calls.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setState(state: ICImageTextCtaRenderModel.State) {
        titleView.text = state.title
        descriptionView.text = state.description
        ctaButton.text = state.cta
        imageView.load(state.imageUrl) {
            size(imageEdge, imageEdge)
        }
    }
}
