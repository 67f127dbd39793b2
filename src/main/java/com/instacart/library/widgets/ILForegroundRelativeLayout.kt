package com.instacart.library.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class ILForegroundRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        applyForegroundAttributes(attrs, defStyleAttr)
    }
}
