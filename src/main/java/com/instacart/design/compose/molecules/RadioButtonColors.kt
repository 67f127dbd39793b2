/*
 * Groups the colors for a radio button's selected, unselected and disabled states.
 */
package com.instacart.design.compose.molecules

import androidx.compose.ui.graphics.Color

class RadioButtonColors(
  val selectedColor: Color,
  val unselectedColor: Color,
  val disabledColor: Color,
)
