package com.instacart.client.goldilocks.replacements

/**
 * The replacement choice rows of an order's items at risk, ready for the list.
 */
data class ICGoldilocksReplacementsRenderModel(
  val items: List<Any>
)
