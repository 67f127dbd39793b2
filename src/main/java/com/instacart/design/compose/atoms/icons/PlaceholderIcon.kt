/*
 * Provides a stateless IconSlot that fills its parent box with an IconPlaceholder, tinted with the
 * content color the slot receives.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.placeholders.IconPlaceholder

object PlaceholderIcon : IconSlot {
  @Composable override fun BoxScope.Content(contentColor: Color) {
    IconPlaceholder(
      color = contentColor,
      modifier = Modifier.matchParentSize()
    )
  }
}
