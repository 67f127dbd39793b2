package com.instacart.library.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ILForegroundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        applyForegroundAttributes(attrs, defStyleAttr)
    }
}
