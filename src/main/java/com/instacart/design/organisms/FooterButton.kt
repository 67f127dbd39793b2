/*
 * Footer bar that wraps one inflated Button. Construction reads styled attributes by index for
 * elevation, background, enabled state, clipping and the button label, and fixes the minimum
 * height from a dimension. Enabling or disabling the bar is mirrored onto the inner button.
 */
package com.instacart.design.organisms

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable
import com.instacart.design.molecules.Button

class FooterButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs) {

  lateinit var button: Button

  init {
    inflate(context, R.layout.ds_internal_footer_primary_button, this)
    // Must run before the attribute block, because setting isEnabled there calls the override
    // below, which reads the lateinit button.
    button = findViewById(R.id.button)

    context.obtainStyledAttributes(attrs, styleable.FooterButton, 0, 0).apply {
      elevation = getDimension(4, context.resources.getDimension(R.dimen.ds_footer_elevation))
      background = getDrawable(1)
      if (background == null) {
        background = ColorDrawable(ContextCompat.getColor(context, R.color.ds_surface))
      }
      // Goes through the setEnabled override, so the button gets the same state; the default is
      // enabled.
      isEnabled = getBoolean(0, true)
      minimumHeight = context.resources.getDimensionPixelSize(R.dimen.ds_footer_height)
      clipChildren = getBoolean(2, false)
      val buttonText = getText(3)
      button.setButtonText(buttonText)
      recycle()
    }
  }

  /**
   * Mirrors the state onto the inner button, so a disabled footer also disables its button.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    button.isEnabled = enabled
  }
}
