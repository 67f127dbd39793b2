/*
 * Header row with a title and a tappable action text that can carry an icon. The constructor
 * inflates and binds the layout, colors the action and sets its icon padding. After layout, it
 * sets a touch delegate on the action's parent so that a small action gets a larger hit area. The
 * setters write text, click listeners and the icon straight into the bound views.
 */
package com.instacart.design.organisms

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.databinding.DsInternalCustomHeaderViewBinding
import com.instacart.design.icon.IconResource
import com.instacart.design.internal.tint
import com.instacart.design.view.ViewUtils
import kotlin.math.max
import kotlin.math.roundToInt

class CustomHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  /**
   * Size in dp shared by the icon drawable and the transparent placeholder's pixel bounds.
   */
  private val iconSizeInDp = 12
  private val binding: DsInternalCustomHeaderViewBinding

  init {
    LayoutInflater.from(context)
            .inflate(R.layout.ds_internal_custom_header_view, this)
    binding = DsInternalCustomHeaderViewBinding.bind(this)

    ViewUtils.setTextColor(binding.actionTextView, TextColor.ACTION)
    // Enlarge the action's touch area once the parent has been laid out.
    val minSize = (8 * context.resources.displayMetrics.density).roundToInt()
    val parentView = binding.actionTextView.parent as View
    // Posting defers the measurement until the parent has been laid out, so the hit rect reflects
    // the action's real size.
    parentView.post {
      val textViewRect = Rect()
      binding.actionTextView.getHitRect(textViewRect)
      // Shortfall below minSize on each axis, clamped at zero so large actions are never shrunk;
      // at density 1, a 5px-wide text gives 3 and a 20px one gives 0.
      val touchAreaOffWidth = max((minSize - textViewRect.width()), 0)
      val touchAreaOffHeight = max((minSize - textViewRect.height()), 0)
      // A negative inset grows the rect by half the shortfall per side; (-3)/2 truncates to -1, so
      // a shortfall of 3 adds 1px on each side.
      textViewRect.inset(-touchAreaOffWidth / 2, -touchAreaOffHeight / 2)
      // This assignment replaces any touch delegate the parent already had.
      parentView.touchDelegate = TouchDelegate(textViewRect, binding.actionTextView)
    }
    binding.actionTextView.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
  }

  fun setTitle(text: CharSequence?) {
    binding.titleView.text = text
  }

  fun setActionView(text: CharSequence?) {
    binding.actionTextView.text = text
  }

  fun setActionIcon(icon: IconResource?) {
    // A null icon gives a null drawable, which clears both the start and end drawables in
    // setLeftIcon.
    setLeftIcon(icon?.toDrawable(context, iconSizeInDp)?.tint(TextColor.ACTION.colorStateList(binding.root)))
  }

  fun setOnActionSelected(listener: (() -> Unit)?) {
    ViewUtils.setOnClick(binding.actionTextView, listener)
  }

  fun setOnTitleSelected(listener: (() -> Unit)?) {
    ViewUtils.setOnClick(binding.titleView, listener)
  }

  private fun setLeftIcon(drawable: Drawable?) {
    // A transparent placeholder of the icon's size goes on the start side.
    val iconSizePx = (this@CustomHeaderView.iconSizeInDp * context.resources.displayMetrics.density).roundToInt()
    // Relative order is start, top, end, bottom: the real icon goes at the end and the blank
    // placeholder at the start, so both sides reserve the same icon width.
    binding.actionTextView.setCompoundDrawablesRelative(drawable?.let {
      ColorDrawable(Color.TRANSPARENT).also { d ->
        d.bounds = Rect(0, 0, iconSizePx, iconSizePx)
      }
    }, null, drawable, null)
  }
}
