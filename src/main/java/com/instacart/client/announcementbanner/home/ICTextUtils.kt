/*
 * Shows the TextView with the content's text and color, or sets it to GONE when the content is
 * null.
 */
package com.instacart.client.announcementbanner.home

import android.view.View
import android.widget.TextView

fun TextView.applyText(content: ICText?) {
    if (content != null) {
        visibility = View.VISIBLE
        text = content.value
        setTextColor(content.color.value(this))
    } else {
        visibility = View.GONE
    }
}
