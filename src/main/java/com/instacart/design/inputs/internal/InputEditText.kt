/*
 * Edit text that passes each new selection start to an optional callback, after the base class has
 * handled the selection change.
 */
package com.instacart.design.inputs.internal

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class InputEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

     var onStartCursorMoved: ((Int) -> Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Only the start of the selection is reported; the end is dropped.
        onStartCursorMoved?.invoke(selStart)
    }
}
