/*
 * A Toolbar that reads its style and navigation icon from XML attributes and applies them once
 * inflation finishes. It also makes the navigation button call back-press on the hosting activity.
 * setToolbarStyle and setNavigationIcon change the stored values later, and applyStyles redraws
 * the icon for the current style.
 */
package com.instacart.client.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.instacart.client.android.toolbar.R
import com.instacart.client.configuration.styles.setNavigationIcon
import com.instacart.client.configuration.styles.styleToolbar
import com.instacart.client.core.views.util.getActivity
import com.instacart.design.organisms.ICNavigationIcon

open class ICToolbar(
  context: Context,
  attrs: AttributeSet?
) : Toolbar(context, attrs) {

  var style: ICToolbarStyle = ICToolbarStyle.DEFAULT
  private var navigationIcon: ICNavigationIcon? = ICNavigationIcon.BACK

  init {
    // In edit mode (layout preview) the defaults DEFAULT and BACK are kept.
    if (!isInEditMode) {
      val array = context.obtainStyledAttributes(attrs, R.styleable.ICToolbar, 0, 0)

      // Attribute index 1: 0 is DEFAULT, 1 is LIGHT, and any other value is TRANSPARENT.
      style = when (array.getInteger(1, 0)) {
        0 ->  ICToolbarStyle.DEFAULT
        1 ->  ICToolbarStyle.LIGHT
        else ->  ICToolbarStyle.TRANSPARENT
      }

      // Attribute index 0: 1 is CLOSE, 2 stores null, and any other value keeps BACK.
      navigationIcon = when (array.getInteger(0, 0)) {
        1 -> ICNavigationIcon.CLOSE
        2 -> null
        else -> ICNavigationIcon.BACK
      }

      array.recycle()
    }
  }


  override fun onFinishInflate() {
    super.onFinishInflate()

    if (!isInEditMode) {
      applyStyles()

      setNavigationOnClickListener {
        getActivity().onBackPressed()
      }
    }
  }

  fun setToolbarStyle(style: ICToolbarStyle) {
    this.style = style
    applyStyles()
  }

  fun setNavigationIcon(icon: ICNavigationIcon) {
    navigationIcon = icon
    setNavigationIcon(icon, style)
  }

  override fun inflateMenu(menuResId: Int) {
    super.inflateMenu(menuResId)
  }

  @Suppress("DEPRECATION")
  fun applyStyles() {
    when (style) {
      ICToolbarStyle.DEFAULT -> styleToolbar(this, isOpaque = true)
      ICToolbarStyle.LIGHT -> styleToolbar(this, isOpaque = false)
      ICToolbarStyle.TRANSPARENT -> {
        background = null
      }
    }
    // Runs after styling so that the icon is set for the chosen style.
    setNavigationIcon(navigationIcon, style)
  }
}
