/*
 * Closes the screen by calling closeScreen on the transition context's input when executed.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICAddressDetailsCloseScreenEffect(private val context: TransitionContext<*, *>) : Effects {
  /**
   * The context is star-projected, so the input is cast, which throws if it is not an Input.
   */
  override fun execute() {
    (context.input as Input).closeScreen()
  }
}
