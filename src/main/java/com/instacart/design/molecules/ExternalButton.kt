package com.instacart.design.molecules

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.button.ButtonConfig
import com.instacart.design.molecules.button.ButtonTouchAnimationDelegate
import com.instacart.design.molecules.button.ButtonUtils
import com.instacart.design.molecules.button.LoadingStateDelegate

/**
 * A button for signing in through another service: its own background and text colours and a
 * leading icon, such as the service's logo.
 */
class ExternalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val delegate = ButtonUtils.buttonDelegate(context, ButtonConfig.secondary(context, R.dimen.ds_radius_button_large))
    private val touchAnimationDelegate = ButtonTouchAnimationDelegate(delegate.buttonView)
    private val loadingDelegate = LoadingStateDelegate(this, delegate.config, touchAnimationDelegate.elevationProperty)

    init {
        delegate.buttonView.isClickable = true
        addView(delegate.buttonView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Pressed shows the colour with its HSV value scaled to 60%.
     */
    fun setButtonBackground(@ColorInt color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.6f
        updateConfig(delegate.config.copy(enabledBackgroundColor = color, pressedBackgroundColor = Color.HSVToColor(hsv)))
    }

    fun setTextColor(color: TextColor) {
        updateConfig(delegate.config.copy(textColor = color))
    }

    fun setButtonText(text: CharSequence?) {
        delegate.buttonView.text = text
    }

    /**
     * The icon sits before the text.
     */
    fun setIcon(icon: Drawable?) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(delegate.buttonView, icon, null, null, null)
    }

    fun setLoading(isLoading: Boolean) {
        if (!loadingDelegate.setLoading(isLoading)) return
        delegate.buttonView.isFocusable = !isLoading
    }

    override fun setEnabled(enabled: Boolean) {
        delegate.buttonView.isEnabled = enabled
        super.setEnabled(enabled)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        delegate.buttonView.setOnClickListener(listener)
    }

    /**
     * While loading, touches stop here, so the button can't be clicked.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (loadingDelegate.isLoading) return true
        touchAnimationDelegate.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        touchAnimationDelegate.onDetachedFromWindow()
        loadingDelegate.onDetachFromWindow()
    }

    private fun updateConfig(config: ButtonConfig) {
        if (config == delegate.config) return
        delegate.applyConfig(config)
        delegate.config = config
        loadingDelegate.updateButtonConfig(config)
    }
}
