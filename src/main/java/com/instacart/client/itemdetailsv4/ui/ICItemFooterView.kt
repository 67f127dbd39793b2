/*
 * Exposes the item details screen's stepper and button from its binding, and builds a tooltip
 * component over the stepper.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.design.organisms.coachmarks.TooltipComponent
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailsV4ScreenBinding
import com.instacart.design.molecules.Button
import com.instacart.design.molecules.StepperView

class ICItemFooterView(val binding: IcItemDetailsV4ScreenBinding) {
  val stepper: StepperView = binding.stepper
  val button: Button = binding.button

  val tooltipComponent: TooltipComponent = TooltipComponent(stepper, null, 0)

  init {
    // Sets all four component insets to zero once, at construction.
    button.updateComponentInsets(0, 0, 0, 0)
  }
}
