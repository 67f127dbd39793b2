package com.instacart.client.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain view that takes the height of the system status bar (the top window inset), so content
 * laid out below it starts under the status bar. Its color is set by the screen that holds it.
 */
class ICCorePseudoStatusBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var desiredHeight: Int = 0

    init {
        setOnApplyWindowInsetsListener { _, insets ->
            if (desiredHeight != insets.systemWindowInsetTop) {
                desiredHeight = insets.systemWindowInsetTop
                requestLayout()
            }
            insets
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is 0 until the insets arrive.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY))
    }
}
