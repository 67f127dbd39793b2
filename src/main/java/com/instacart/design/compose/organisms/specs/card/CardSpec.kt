/*
 * Models card variants: a standard card with up to two optional actions, or a shopper batch card
 * that must have a click handler.
 */
package com.instacart.design.compose.organisms.specs.card

sealed class CardSpec {

  data class Standard(
    val firstAction: ActionSpec? = null,
    val secondAction: ActionSpec? = null,
  ): CardSpec()

  sealed class Shopper: CardSpec() {
    data class Batch(
      val onClick: () -> Unit,
    ) : Shopper()
  }
}
