/*
 * Takes the step from a step transition and hands it to the supplied onStepSelected callback.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.action.ICStepTransitionData

private class ICStepTransitionListener(
  private val onStepSelected: (step: String) -> Unit
) : (ICStepTransitionData) -> Unit {
  override fun invoke(transition: ICStepTransitionData) {
    onStepSelected(transition.step)
  }
}
