/*
 * Extension helpers for common view setup: an RTL check, nullable click and long-click handlers
 * that also set the view's clickable flags, a TextColor overload, image tinting and an inverted
 * draw flag.
 */
package com.instacart.design.view

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

import com.instacart.design.atoms.TextColor

fun View.isLayoutRtl(): Boolean {
  return layoutDirection == View.LAYOUT_DIRECTION_RTL
}

fun View.setOnClick(listener: (() -> Unit)?) {
  if (listener != null) {
    setOnClickListener { listener.invoke() }
  } else {
    setOnClickListener(null)
  }
  // This is set last because setOnClickListener marks the view clickable, so a null listener would
  // otherwise leave it clickable.
  isClickable = listener != null
}

fun View.setOnLongClick(listener: (() -> Unit)?) {
  if (listener != null) {
    // Returning true consumes the long press, so no click fires after it.
    setOnLongClickListener { listener.invoke(); true }
  } else {
    setOnLongClickListener(null)
  }
  // Set last for the same reason as clickability above: null leaves the view not long-clickable.
  isLongClickable = listener != null
}

fun TextView.setTextColor(color: TextColor) {
  setTextColor(color.colorStateList(this))
}

fun ImageView.setTintList(list: ColorStateList?) {
  // ImageViewCompat applies the tint on API levels where ImageView lacks it.
  ImageViewCompat.setImageTintList(this, list)
}

fun View.setWillDraw(willDraw: Boolean) {
  // Pass true for views that draw in onDraw. View groups skip drawing by default.
  setWillNotDraw(!willDraw)
}

/**
 * Static-style entry point for the view helpers above, for callers that name them as ViewUtils.x.
 */
object ViewUtils {
  @JvmStatic
  fun isLayoutRtl(view: View): Boolean = view.isLayoutRtl()

  /**
   * Only click, not long-click or the draw flag, has a static form here.
   */
  @JvmStatic
  fun setOnClick(view: View, listener: (() -> Unit)?) = view.setOnClick(listener)

  @JvmStatic
  fun setTextColor(textView: TextView, color: TextColor) = textView.setTextColor(color)

  @JvmStatic
  fun setTintList(imageView: ImageView, list: ColorStateList?) = imageView.setTintList(list)
}
