/*
 * Copies a container's text, content description and focusability onto the view, which must itself
 * be a TextView or the cast throws.
 */
package com.instacart.client.ui.delegates

import android.view.View
import android.widget.TextView

internal object TextViewBinder : ((View, ICTextContainer) -> Unit) {
    override fun invoke(view: View, data: ICTextContainer) {
        val tv = view as TextView
        tv.text = data.text
        tv.contentDescription = data.contentDescription
        tv.isFocusable = data.focusable
    }
}
