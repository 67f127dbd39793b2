/*
 * Adapts the form's input layout. After inflation it adjusts the hint colour for high-contrast
 * settings and applies the regular font. While onInterceptTouchEvent is set, the layout consumes
 * every touch that reaches it and invokes the callback instead of passing the touch to the child
 * field; when it is null, default handling applies.
 */
package com.instacart.client.core.views.text

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.instacart.client.core.ICContexts
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.snacks.form.TextInputLayout

class ICTextInputLayout : TextInputLayout {
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  var onInterceptTouchEvent: (() -> Unit)? = null
  val safeText: CharSequence
    get() = editText?.text ?: ""

  /**
   * Throws ClassCastException if there is no child field or the child is not an
   * ICTextInputEditText.
   */
  fun requireEditText(): ICTextInputEditText = editText as ICTextInputEditText

  override fun onFinishInflate() {
    super.onFinishInflate()
    setHintTextColor(
      hintTextColor?.let {
        ICAndroidDi.getDependency<ICHighContrastUseCase>(context).adjustTextColor(context, it)
      }
    )
    typeface = ICContexts.getFontCompat(context, R.font.ds_regular)
  }

  /**
   * Resets what a previous bind left on a recycled layout: its error and helper text.
   */
  fun clear() {
    error = null
    isErrorEnabled = false
    helperText = null
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return onInterceptTouchEvent?.let {
      it.invoke()
      true
    } ?: super.onInterceptTouchEvent(event)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Consumes the touch without invoking the callback, because the intercept path already did.
    return onInterceptTouchEvent?.let { true } ?: super.onTouchEvent(event)
  }
}
