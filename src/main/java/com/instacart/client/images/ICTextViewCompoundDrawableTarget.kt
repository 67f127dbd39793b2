/*
 * Coil target that shows a loaded drawable as one compound drawable of a TextView, on the side
 * chosen by imagePosition, and removes all four when cleared.
 */
package com.instacart.client.images

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import coil.target.PoolableViewTarget

class ICTextViewCompoundDrawableTarget(
    override val view: TextView,
    val imagePosition: CompoundImagePosition,
) : PoolableViewTarget<View> {
  val renderer = ICBackgroundRenderer(view.context)

  enum class CompoundImagePosition {
    START,
    TOP,
    END,
    BOTTOM,
  }

  /**
   * Errors and placeholders leave the current compound drawables unchanged.
   */
  override fun onError(error: Drawable?) {
  }

  override fun onStart(placeholder: Drawable?) {
  }

  /**
   * START and END are relative sides, so they swap under right-to-left layout; the other three
   * slots are set to null, dropping anything shown there.
   */
  override fun onSuccess(result: Drawable) {
    when (imagePosition) {
      CompoundImagePosition.START -> {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(result, null, null, null)
      }
      CompoundImagePosition.TOP -> {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, result, null, null)
      }
      CompoundImagePosition.END -> {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, result, null)
      }
      CompoundImagePosition.BOTTOM -> {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, result)
      }
    }
  }

  override fun onClear() {
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
  }
}
