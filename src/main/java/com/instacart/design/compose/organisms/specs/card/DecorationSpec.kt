/*
 * Models what decorates a card: an icon, an image or a logo content slot, where only the logo
 * requires its slot.
 */
package com.instacart.design.compose.organisms.specs.card

import com.instacart.design.compose.atoms.ContentSlot

sealed class DecorationSpec {

  data class Icon(
    val icon: ContentSlot? = null,
  ): DecorationSpec()

  data class Image(
    val image: ContentSlot? = null,
  ): DecorationSpec()

  data class Logo(
    val logo: ContentSlot,
  ): DecorationSpec()
}
