/*
 * Attribution row with an image and subtitle text. bind colours the background from the isCT flag,
 * shows the subtitle as text and loads the image model into the image view.
 */
package com.instacart.client.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.instacart.client.images.load

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICCellarTrackerAttributionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val imageView by bindView<ImageView>(R.id.ic__itemdetails_attribution_image)
    private val textView by bindView<TextView>(R.id.ic__itemdetails_attribution_text)

    fun bind(isCT: Boolean, image: ICImageModel, subtitle: String) {
        // A true isCT picks ds_background, otherwise ic__surface, and each bind replaces the
        // background with a new ColorDrawable.
        val backgroundColor = ContextCompat.getColor(context, if (isCT) R.color.ds_background else R.color.ic__surface)
        background = ColorDrawable(backgroundColor)
        textView.text = subtitle
        imageView.contentDescription = subtitle
        imageView.contentDescription = image.alt
        imageView.load(image)
    }
}
