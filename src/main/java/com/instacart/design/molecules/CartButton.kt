/*
 * Shows a cart icon beside a count whose digits scroll when it changes, inside a rounded pill with
 * swappable colours. Both constructors call init, which builds the layout, loads the brand and
 * white colours and then runs applyStyle. The inverted setter reruns applyStyle on a change, and
 * callers update the count through setText.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.instacart.client.starmarket.R
import com.instacart.design.config.IDSConfig
import com.instacart.design.icon.Icon
import com.instacart.design.internal.Utils
import com.instacart.design.view.setAccessibilityNodeInfo
import com.robinhood.ticker.TickerView

class CartButton : FrameLayout {
  private val container = LinearLayout(context).apply {
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
  }

  /**
   * Digits are the only character list, so digit changes are what the ticker scrolls through.
   */
  private val tickerView = TickerView(context).apply {
    textSize = resources.getDimension(R.dimen.ds_text_15)
    typeface = ResourcesCompat.getFont(context, R.font.ds_semibold)
    setCharacterLists("0123456789")
    animationInterpolator = FastOutSlowInInterpolator()
    animationDuration = resources.getInteger(R.integer.ds_cart_button_tick_animation_duration).toLong()
  }

  private val iconImageView = ImageView(context)

  /**
   * Overwritten in init before the first applyStyle, so these initial values are never drawn.
   */
  private var _backgroundColor: Int = Color.WHITE
  private var _textColor: Int = Color.WHITE
  private val radius: Float = context.resources.getDimensionPixelSize(R.dimen.ds_radius_cart_button).toFloat()

  /**
   * Assigning the current value does nothing, so no drawables are rebuilt.
   */
  var inverted: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        applyStyle()
      }
    }

  constructor(context: Context) : super(context) { init() }
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }

  /**
   * With inverted false the brand colour fills the container and the icon and count are white;
   * with inverted true white fills it and the brand colour tints the content. The pressed shade
   * follows whichever fill is used.
   */
  private fun applyStyle() {
    val background = if (inverted) _textColor else _backgroundColor
    val text = if (inverted) _backgroundColor else _textColor

    container.background = Utils.createButtonDrawable(background, Utils.pressedColor(background),
        ContextCompat.getColor(context, R.color.ds_button_disabled_background), radius)
    // The transparent rounded background gives this frame an outline with the button's rounded
    // corners, which shadows from elevation follow.
    this.background = Utils.roundRectDrawable(radius, Color.TRANSPARENT)
    outlineProvider = ViewOutlineProvider.BACKGROUND
    tickerView.setTextColor(text)
    iconImageView.imageTintList = ColorStateList.valueOf(text)
  }

  private fun init() {
    addView(container, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.CENTER
    })
    val iconSize = container.context.resources.getDimension(R.dimen.ds_icon_size_standard).toInt()
    container.addView(iconImageView, ViewGroup.MarginLayoutParams(iconSize, iconSize).apply {
      marginEnd = container.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
    })
    container.addView(tickerView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.CENTER
    })
    val verPadding = container.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
    val horPadding = container.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
    container.setPadding(horPadding, verPadding, horPadding, verPadding)
    // Accessibility services see the count reported under this class name.
    tickerView.setAccessibilityNodeInfo { _, nodeInfo ->
      nodeInfo.className = "com.instacart.design.molecules.Button"
    }

    // A non-null IDSConfig brand override wins over the resource colour.
    _backgroundColor = IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)
    _textColor = ContextCompat.getColor(context, R.color.ds_content_white)
    // Runs only after both colours are set, so the first drawables use them.
    applyStyle()
    setIcon(Icon.CART)
  }

  fun setIcon(icon: Icon) {
    iconImageView.setImageDrawable(icon.toDrawable(context))
  }

  /**
   * Null is passed through as null; animate picks between scrolling the digits and replacing them
   * at once.
   */
  fun setText(text: CharSequence?, animate: Boolean) {
    tickerView.setText(text?.toString(), animate)
  }
}
