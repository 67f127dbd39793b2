/*
 * Immutable model for one order item row: image, name and size text, an optional replacement
 * label, quantity picker and button, a price, a click handler, and a key that identifies the row
 * across list updates.
 */
package com.instacart.client.orderstatus.items.item

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.molecules.AddItemButton

data class ICOrderItemSpec(
  val image: ContentSlot,
  val name: TextSpec,
  val size: TextSpec,
  val replacement: Replacement?,
  val quantityPicker: AddItemButton.Model?,
  val price: Price,
  val button: Button?,
  val onClick: () -> Unit,
  val key: Any
) {
  data class Replacement(
    val label: TextSpec,
    val icon: IconSlot
  )

  /**
   * currentColor falls back to SystemGrayscale70 when not given, and regular may be null.
   */
  data class Price(
    val current: TextSpec,
    val currentColor: ColorSpec = ColorSpec.SystemGrayscale70,
    val regular: TextSpec?
  )

  data class Button(
    val label: TextSpec,
    val onClick: () -> Unit
  )
}
