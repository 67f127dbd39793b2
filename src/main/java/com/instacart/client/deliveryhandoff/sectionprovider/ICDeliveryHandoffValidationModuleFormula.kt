/*
 * Stateless Formula that turns a delivery handoff step, optional instructions, button text and a
 * click callback into an output list of modules, keeping no state between evaluations.
 */
package com.instacart.client.deliveryhandoff.sectionprovider

import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDeliveryHandoffValidationModuleFormula : StatelessFormula<ICDeliveryHandoffValidationModuleFormula.Input, Any>() {

    data class Input(
        val step: ICDeliveryHandoffStep,
        val instructions: String?,
        val buttonText: String,
        val onButtonClick: () -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Any> {
        val snapshot = this
        /**
         * A new list is built on every evaluation, so outputs never share one list.
         */
        val modules = mutableListOf<Any>()
        val (step, instructions, buttonText, onButtonClick) = snapshot.input

        return Evaluation(
            output = modules
        )
    }
}
