/*
 * Provides the list delegate that renders dismissable banners, plus the TextView helper the binder
 * uses to apply formatted text.
 */
package com.instacart.client.ui.dismissablebanner

import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.adapterdelegates.ICItemDelegate
import android.graphics.Color
import android.widget.TextView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.text.setFont
import com.instacart.client.starmarket.R

/**
 * Builds and binds the views of the dismissable banner module.
 */
object ICDismissableBannerDelegateFactory {

    /**
     * Shows the first string of [formattedText] with its color, font and content description.
     */
    internal fun TextView.applyFormattedText(
        formattedText: ICFormattedText
    ) {
        // Only the first string is used, and an empty list leaves the text view unchanged, so
        // earlier text stays on a reused view.
        formattedText.strings.firstOrNull()?.also {
            text = it.value
            // Black is passed as the fallback color to the parser.
            setTextColor(ICColorUtils.parse(it.color, Color.BLACK))
            // Only the first attribute picks the font: "extrabold" maps to bold and any unknown
            // attribute to regular. With no attributes the current font is left as is.
            it.attributes.firstOrNull()?.also {
                val font = when (it) {
                    "bold", "extrabold" -> R.font.ds_bold
                    "italic" -> R.font.ds_regular_italic
                    "semibold" -> R.font.ds_semibold
                    "bold_italic" -> R.font.ds_bold_italic
                    else -> R.font.ds_regular
                }
                setFont(font)
            }
            // A missing alt leaves the existing content description in place.
            it.alt?.also {
                contentDescription = it
            }
        }
    }

    /**
     * List delegate for [ICDismissableBannerRenderModel] rows, built from [DismissableBannerViewFactory].
     */
    fun createDelegate(): ICItemDelegate<ICDismissableBannerRenderModel> =
        ICAdapterDelegate.builder<ICDismissableBannerRenderModel>().build(DismissableBannerViewFactory())
}
