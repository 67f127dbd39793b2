/*
 * Models the actions a card can offer; so far only navigation, with an optional icon, text and
 * click handler.
 */
package com.instacart.design.compose.organisms.specs.card

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec

sealed class ActionSpec {
  data class Navigation(
    val iconSlot: ContentSlot? = null,
    val text: TextSpec? = null,
    val onClick: (() -> Unit)? = null,
  ) : ActionSpec()
}
