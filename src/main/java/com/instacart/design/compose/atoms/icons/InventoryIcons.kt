/*
 * Defines three inventory levels. Each one can serve directly as an IconSlot that draws
 * InventoryIcon with the default colors. Alternatively, customize wraps the level and optional
 * overrides into an InventoryIconSpec slot.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.InventoryIconSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Icons describing inventory levels.
 */
enum class InventoryIcons: IconSlot {
  Low,
  Good,
  Better;

  @Composable override fun BoxScope.Content(contentColor: Color) {
    InventoryIcon(this@InventoryIcons)
  }

  /**
   * Every argument is optional and is forwarded unchanged together with this level, and each call
   * returns a new slot object.
   */
  fun customize(
    contentDescription: TextSpec? = null,
    activeColor: ColorSpec? = null,
    disabledColor: ColorSpec? = null
  ): IconSlot {
    return InventoryIconSpec(
      level = this,
      contentDescription = contentDescription,
      activeColor = activeColor,
      disabledColor = disabledColor
    )
  }
}
