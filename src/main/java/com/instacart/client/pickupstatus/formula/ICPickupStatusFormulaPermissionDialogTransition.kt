/*
 * Defines a transition that, on a Unit event, sets the app settings permission prompt data to null
 * and copies every other state field unchanged.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICPickupStatusFormulaPermissionDialogTransition<Input, State, Event> :
  Transition<Input, ICPickupStatusFormula.State, Unit> {

  // Clears the permission dialog from the state.
  override fun TransitionContext<Input, ICPickupStatusFormula.State>.toResult(
    event: Unit
  ): Transition.Result<ICPickupStatusFormula.State> {
    return transition(state.copy(promptForPermissionViaAppSettingsData = null))
  }

  companion object {
    /**
     * The transition holds no fields, so one shared instance serves every caller; JvmField exposes
     * it to Java as a static field.
     */
    @JvmField
    val INSTANCE = ICPickupStatusFormulaPermissionDialogTransition<Any?, Any?, Any?>()
  }
}
