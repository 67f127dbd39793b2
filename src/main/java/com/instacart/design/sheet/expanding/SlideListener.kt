/*
 * Receives every slide offset reported by the expanding sheet's callback.
 */
package com.instacart.design.sheet.expanding

interface SlideListener {
  fun onSlide(slideOffset: Float)
}
