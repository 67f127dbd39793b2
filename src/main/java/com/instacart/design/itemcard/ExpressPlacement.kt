/*
 * Pairs displayed text with the callback run on click.
 */
package com.instacart.design.itemcard

data class ExpressPlacement(
  val text: String,
  val onClick: () -> Unit
)
