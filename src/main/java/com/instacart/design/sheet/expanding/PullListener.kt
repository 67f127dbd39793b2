/*
 * Receives the debounced pull-down raised by a collapsed expanding sheet.
 */
package com.instacart.design.sheet.expanding

interface PullListener {
  fun onPullDown()
}
