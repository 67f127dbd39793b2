/*
 * An outlined button whose stroke, icon tint, ripple and text colour all share one colour state
 * list derived from a SnacksStyle. It switches to the inverted list when invertedColors is set.
 * The flag is read from XML during construction, and setStyle is applied after inflation and again
 * on each real change of the flag.
 */
package com.instacart.snacks.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.instacart.client.starmarket.R
import com.instacart.snacks.R.styleable
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.snacks.utils.Utils

open class SecondaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:
Int = R.attr.secondaryButtonStyle) : MaterialButton(context, attrs, defStyleAttr), SnacksStyleable {
  /**
   * Backing field exposed to Java; assigning it directly bypasses the restyle in the property
   * setter.
   */
  @JvmField var _invertedColors: Boolean = false

  var invertedColors: Boolean
    get() = _invertedColors
    set(value) {
      // Assigning an unchanged value is ignored, so no redundant restyle happens.
      if (value != _invertedColors) {
        _invertedColors = value
        setStyle(SnacksUtils.getStyle(this))
      }
    }

  init {
    context.obtainStyledAttributes(attrs, styleable.SecondaryButton, 0, 0).also {
      // Index 0 is the first SecondaryButton styleable attribute; it is false when unset.
      _invertedColors = it.getBoolean(0, false)
      it.recycle()
    }
  }

  public override fun onFinishInflate() {
    super.onFinishInflate()
    setStyle(SnacksUtils.getStyle(this))
  }

  override fun setStyle(style: SnacksStyle) {
    val colorStateList = if (invertedColors) {
      Utils.createInvertedButtonColorStateList(context, style)
    } else {
      Utils.createButtonColorStateList(context, style)
    }

    // The outline stroke is coloured too, and the background is left untinted.
    strokeColor = colorStateList
    iconTint = colorStateList
    rippleColor = colorStateList
    setTextColor(colorStateList)

    invalidate()
  }
}
