package com.instacart.formula.android

/**
 * A render model that handles back presses; true means the press was consumed.
 */
fun interface BackCallback {
  fun onBackPressed(): Boolean
}
