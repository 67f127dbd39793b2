package com.instacart.design.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.button.ButtonConfig
import com.instacart.design.molecules.button.ButtonTouchAnimationDelegate
import com.instacart.design.molecules.button.ButtonUtils

/**
 * A small secondary button, one of a row of buttons that act on the same item.
 */
class GroupButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val delegate = ButtonUtils.buttonDelegate(context, ButtonConfig.secondary(context, R.dimen.ds_radius_button_small))
    private val touchAnimationDelegate = ButtonTouchAnimationDelegate(delegate.buttonView)

    init {
        delegate.buttonView.isClickable = true
        addView(delegate.buttonView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        clipChildren = false
        clipToPadding = false
    }

    fun setButtonText(text: CharSequence?) {
        delegate.buttonView.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        delegate.buttonView.isEnabled = enabled
        super.setEnabled(enabled)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        delegate.buttonView.setOnClickListener(listener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        touchAnimationDelegate.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        touchAnimationDelegate.onDetachedFromWindow()
    }
}
