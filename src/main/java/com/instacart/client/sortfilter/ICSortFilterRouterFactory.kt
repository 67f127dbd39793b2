/*
 * Router pairs the reset and apply callbacks that the feature factory passes into the formula
 * input.
 */
package com.instacart.client.sortfilter

interface ICSortFilterRouterFactory {
  data class Router(
    val onReset: () -> Unit,
    val onApply: () -> Unit
  )
}
