/*
 * Runs the effect of closing a bottom sheet. Built from a storefront state, it calls that state's
 * modal dismissal callback. Built from a transition context, it calls the pickup status input's
 * close callback.
 */
package com.instacart.client.storefront

import com.instacart.client.pickupstatus.formula.ICPickupStatusFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

// classId 0 dismisses the captured state's modal, 1 closes the pickup status screen
class ICStorefrontFormulaCloseBottomSheetEffect private constructor(val captured: Any, val classId: Int) : Effects {
  constructor(captured: ICStorefrontFormula.State) : this(captured, 0)
  constructor(captured: TransitionContext<*, *>) : this(captured, 1)

  override fun execute() {
    when(classId) {
      0 -> { listener?.invoke() }
      else -> {
        // The context's input must be an ICPickupStatusFormula.Input or this cast throws
        // ClassCastException.
        captured as TransitionContext<*, *>
        (captured.input as ICPickupStatusFormula.Input).onClose()
      }
    }
  }

  private val listener: Function0<*>?
    get() {
      // Read from the captured state when the effect runs, so a later copy with modal set to null
      // does not hide the callback. A null modal or callback runs nothing.
      return (captured as ICStorefrontFormula.State).modal?.onDismissed
    }
}
