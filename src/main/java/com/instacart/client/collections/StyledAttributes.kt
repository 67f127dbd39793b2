/*
 * Reads attributes from a style resource via the view's context. Callers must recycle the result.
 */
package com.instacart.client.collections

import android.content.res.TypedArray
import androidx.appcompat.widget.AppCompatTextView

object StyledAttributes {
    fun obtain(view: AppCompatTextView, attr: Int, r: IntArray): TypedArray {
        return view
            .context
            .obtainStyledAttributes(attr, r)
    }
}
