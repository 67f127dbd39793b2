/*
 * Sets text on popup text views and hides any view whose text is null or blank, optionally giving
 * non-blank text a color parsed from a string.
 */
package com.instacart.client.core.features.popup

import android.view.View
import android.widget.TextView
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.library.util.ILSpannedTextUtil

object ICPopupHelper {
    @JvmStatic
    fun showText(view: TextView, text: CharSequence?, textColor: String?, defaultColor: Int) {
        var value = text
        // Null or blank text skips span building and is then hidden by the overload below.
        if (!value.isNullOrBlank()) {
            val color = ICColorUtils.parse(textColor, defaultColor)
            val span = ICSpan(ICSpanStyle(ICColor(color)))
            value = ILSpannedTextUtil.getSpannedTextBuilder(value, value, span)
        }
        showText(view, value)
    }

    @JvmStatic
    fun showText(view: TextView, text: CharSequence?) {
        view.text = text
        // GONE rather than INVISIBLE, so an empty view takes no layout space.
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
