/*
 * Material bottom navigation bar that sets its whole look once, when it is built. It picks the
 * checked color from night mode and an optional brand override. It then builds one color state
 * list that tints both icons and labels. Labels are always shown with the same text style in both
 * states, and the background is the surface color.
 */
package com.instacart.design.organisms

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R
import com.instacart.design.config.IDSConfig

class BottomNavigationView(context: Context, attrs: AttributeSet?) :
  com.google.android.material.bottomnavigation.BottomNavigationView(context, attrs) {

  init {
    // Masks uiMode down to its night bits, so only an explicit night-yes counts as dark; undefined
    // or no is treated as light.
    val isDarkMode = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    val unselectedColor = ContextCompat.getColor(context, R.color.ds_content_secondary)
    val activeColor = if (isDarkMode) {
        ContextCompat.getColor(context, R.color.ds_system_grayscale_70)
    } else {
      // In light mode a non-null brand override from IDSConfig wins over the regular brand color;
      // dark mode never reads the override.
      IDSConfig.brandPrimaryColorOverride
          ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)
    }
    // ColorStateList picks the first row whose state matches, so a checked item gets activeColor
    // before the enabled row can match it.
    val iconStates = arrayOf(
      intArrayOf(android.R.attr.state_checked),
      intArrayOf(android.R.attr.state_enabled)
    )

    // Each color applies to the state at the same position in iconStates.
    val iconColors = intArrayOf(
      activeColor,
      unselectedColor
    )

    // One list serves icons and labels, so both switch color together when an item becomes
    // checked.
    val navigationIconTint = ColorStateList(iconStates, iconColors)
    itemIconTintList = navigationIconTint
    itemTextColor = navigationIconTint
    labelVisibilityMode = com.google.android.material.bottomnavigation.BottomNavigationView.LABEL_VISIBILITY_LABELED
    itemTextAppearanceActive = R.style.ds_body_small_1
    itemTextAppearanceInactive = R.style.ds_body_small_1
    setBackgroundResource(R.color.ds_surface)
  }
}
