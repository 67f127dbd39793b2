package com.instacart.client.auth.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.pelvora.lce.Type

/**
 * The splash screen's body: a progress indicator while loading, nothing otherwise.
 */
class ICSplashScreenContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progress = ProgressBar(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    fun renderLce(type: Type<*, *, *>) {
        progress.visibility = if (type is Type.Loading) View.VISIBLE else View.GONE
    }
}
