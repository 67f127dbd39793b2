/*
 * Lists the three toolbar styles and picks a toolbar action color from the pbi config and the
 * style, resolving that color against the given view.
 */
package com.instacart.client.ui

import android.view.View
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.TextColor

enum class ICToolbarStyle {
  DEFAULT,
  LIGHT,
  TRANSPARENT;

  companion object {
    /**
     * Returns an appropriate color per pbi usage.
     * It is also aware of current toolbar style.
     */
    fun actionColor(
      view: View,
      style: ICToolbarStyle
    ): Int {
      val config = ICAppPbiConfigProvider.config
      // With pbi on, DEFAULT uses the header action color and the other styles use the brand
      // color; with pbi off, the style is ignored.
      return if (config.isPbi) {
        when (style) {
          ICToolbarStyle.DEFAULT -> ICAppStyleManager.HEADER_ACTION_COLOR
          ICToolbarStyle.LIGHT -> Color.BRAND
          ICToolbarStyle.TRANSPARENT -> Color.BRAND
        }
      } else {
        TextColor.PRIMARY.enabled
      }.value(view)
    }

  }
}
