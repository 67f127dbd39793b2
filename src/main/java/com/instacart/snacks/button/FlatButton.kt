/*
 * A text-only button whose ripple, icon tint and text colour follow the current SnacksStyle,
 * optionally inverted. The inverted flag is read once from XML in init. The style is applied in
 * onFinishInflate and again whenever invertedColors actually changes. setStyle picks one colour
 * state list and shares it across all three targets.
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

open class FlatButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:
Int = R.attr.flatButtonStyle) : MaterialButton(context, attrs, defStyleAttr), SnacksStyleable {
  /**
   * Backing field exposed to Java; writing it directly skips the restyle that the property setter
   * performs.
   */
  @JvmField var _invertedColors: Boolean = false

  var invertedColors: Boolean
    get() = _invertedColors
    set(value) {
      // Assigning the current value does nothing, so no redundant restyle happens.
      if (value != _invertedColors) {
        _invertedColors = value
        setStyle(SnacksUtils.getStyle(this))
      }
    }

  init {
    context.obtainStyledAttributes(attrs, styleable.FlatButton, 0, 0).also {
      // Index 0 is the first attribute of the FlatButton styleable; it is false when the attribute
      // is absent.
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

    rippleColor = colorStateList
    iconTint = colorStateList
    setTextColor(colorStateList)

    invalidate()
  }
}
