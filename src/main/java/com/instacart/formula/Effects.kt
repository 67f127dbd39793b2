package com.instacart.formula

/**
 * Side effects of a transition; they run after the state change has been evaluated.
 */
fun interface Effects {
  fun execute()
}
