/*
 * Supplies a fixed sample ToastSpec for previews: a cart message, an Undo action, a cart icon and
 * a short duration. Its action and dismiss callbacks do nothing.
 */
package com.instacart.design.compose.molecules

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.foundation.ToastDuration
import com.instacart.design.compose.foundation.ToastSpec

data class ToastSpecPreviewImpl(
  override val message: String = "Added to Cart",
  override val actionLabel: String = "Undo",
  override val icon: IconSlot = Icons.Cart,
  override val duration: ToastDuration = ToastDuration.Short
): ToastSpec {
  /**
   * Left empty, so tapping Undo in the preview has no effect.
   */
  override fun performAction() {
  }

  override fun dismiss() {
  }
}
