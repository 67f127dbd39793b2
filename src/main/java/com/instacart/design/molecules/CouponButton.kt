/*
 * Builds a single-line coupon button from XML: a text view with coupon colours sits inside this
 * frame with margins. The constructor reads the text and enabled flag from attributes, then
 * creates three delegates around the text view, with the loading delegate using the touch
 * delegate's elevation property. Touch interception, detach, enablement, loading and click
 * listeners are routed to the inner text view or these delegates.
 */
package com.instacart.design.molecules

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.internal.applyMargins
import com.instacart.design.molecules.button.ButtonConfig
import com.instacart.design.molecules.button.ButtonDelegate
import com.instacart.design.molecules.button.ButtonTouchAnimationDelegate
import com.instacart.design.molecules.button.LoadingStateDelegate

import kotlin.math.roundToInt

class CouponButton : FrameLayout {

  private lateinit var delegate: ButtonDelegate
  private lateinit var touchAnimationDelegate : ButtonTouchAnimationDelegate
  private lateinit var loadingDelegate : LoadingStateDelegate

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    val ta = context.obtainStyledAttributes(attrs, com.instacart.design.R.styleable.CouponButton, 0, 0)
    val buttonText: String? = ta.getString(1)
    val isEnabled: Boolean = ta.getBoolean(0, true)
    // The typed array is recycled once both values are read; enabled defaults to true when the
    // attribute is absent.
    ta.recycle()

    val colorBg = ContextCompat.getColor(context, R.color.ds_coupon_button_background)
    val colorText = TextColor.toTextColor(ResourceColor(R.color.ds_brand_promotional_dark))
    val buttonOutlineColor = ContextCompat.getColor(context, R.color.ds_brand_promotional_dark)
    // The pressed colour is the background darkened by getPressedColor, not read from resources.
    val colorPressed: Int = getPressedColor(colorBg)
    val colorDisabled = ContextCompat.getColor(context, R.color.ds_button_disabled_background)

    val radiusLarge = context.resources.getDimensionPixelSize(R.dimen.ds_radius_button_large)
    val radiusSmall = resources.getDimension(R.dimen.ds_radius_button_small)
    // The outline-color int is passed as the lockup colour and the promotional TextColor as the
    // text colour.
    val buttonConfig = ButtonConfig(colorBg, colorPressed, colorDisabled, buttonOutlineColor, colorText, radiusSmall)

    val button = buildButtonView(context, textStyle = R.style.ds_body_medium_1)
    delegate = ButtonDelegate(button, buttonConfig)
    button.setText(buttonText)
    button.isClickable = true
    button.isEnabled = isEnabled
    addView(button, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.CENTER
      applyMargins(context, R.dimen.ds_space_1, R.dimen.ds_space_2)
    })
    // Must be created before the loading delegate, which takes its elevation property.
    touchAnimationDelegate = ButtonTouchAnimationDelegate(button)
    loadingDelegate = LoadingStateDelegate(this, buttonConfig, touchAnimationDelegate.elevationProperty)
    // Lets the button draw outside this frame's bounds and padding, into the margins set above.
    clipChildren = false
    clipToPadding = false
  }

  // darkens the color by scaling its HSV value
  private fun getPressedColor(color: Int): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    // Example: a colour with HSV value 1.0 becomes 0.6, keeping hue and saturation.
    hsv[2] *= 0.6f
    return Color.HSVToColor(hsv)
  }

  private fun buildButtonView(context: Context, textStyle: Int): TextView {
    val textView = AppCompatTextView(context)
    TextViewCompat.setTextAppearance(textView, textStyle)
    // apply the line height from the text style, if it defines one
    val lineHeightTa = textView.context.obtainStyledAttributes(textStyle, intArrayOf(com.stripe.android.R.attr.lineHeight))
    // -1 marks a style without a line height, which the check below skips along with zero.
    val lineHeight = lineHeightTa.getDimensionPixelSize(0, -1)
    lineHeightTa.recycle()
    if (lineHeight > 0) {
      TextViewCompat.setLineHeight(textView, lineHeight)
    }
    // Only horizontal padding is set, 12 dp a side; top and bottom keep the text view's current
    // padding. At density 2.0 this is 24 px, with an 80 px minimum height.
    val horizontalPadding = (12 * context.resources.displayMetrics.density).roundToInt()
    textView.setPadding(horizontalPadding, textView.paddingTop, horizontalPadding, textView.paddingBottom)
    textView.minHeight = (40 * context.resources.displayMetrics.density).roundToInt()
    textView.gravity = Gravity.CENTER
    textView.maxLines = 1
    textView.ellipsize = TextUtils.TruncateAt.END
    textView.setAllCaps(false)
    return textView
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    touchAnimationDelegate.onDetachedFromWindow()
    loadingDelegate.onDetachFromWindow()
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // While loading, every touch is intercepted, so the inner button receives none and cannot be
    // clicked.
    if (loadingDelegate.isLoading) {
      return true
    }

    // The touch delegate sees each event before normal dispatch, without consuming it.
    touchAnimationDelegate.onTouchEvent(ev)
    return super.onInterceptTouchEvent(ev)
  }

  fun setButtonText(text: CharSequence?) {
    delegate.buttonView.text = text
  }

  /**
   * The inner text view and the frame are both updated so their enabled states stay in step.
   */
  override fun setEnabled(enabled: Boolean) {
    delegate.buttonView.isEnabled = enabled
    super.setEnabled(enabled)
  }

  fun setLoading(isLoading: Boolean) {
    // setLoading reports whether the state changed; an unchanged call returns here.
    val stateChanged = loadingDelegate.setLoading(isLoading)
    if (!stateChanged) return

    // keep the embedded view from taking focus while loading;
    // only updated when the loading state actually changed.
    delegate.buttonView.isFocusable = !isLoading
  }

  /**
   * The listener goes on the inner text view, so taps on this frame's margins do not trigger it.
   */
  override fun setOnClickListener(listener: OnClickListener?) {
    delegate.buttonView.setOnClickListener(listener)
  }
}
