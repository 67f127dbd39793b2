/*
 * Pairs an untyped item list with a position; DEFAULT equals the no-argument instance.
 */
package com.instacart.client.youritems.alternatebrands

data class ICAlternateBrandsRenderModel(
    val list: List<Any> = emptyList(),
    val position: Int = 0
) {
  companion object {
    val DEFAULT = ICAlternateBrandsRenderModel(list = listOf(), position = 0)
  }
}
