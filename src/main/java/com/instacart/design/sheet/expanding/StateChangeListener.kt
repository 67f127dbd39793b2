/*
 * Receives each sheet state change together with the previously recorded state.
 */
package com.instacart.design.sheet.expanding

interface StateChangeListener {
  fun onStateChange(oldState: Int, newState: Int)
}
