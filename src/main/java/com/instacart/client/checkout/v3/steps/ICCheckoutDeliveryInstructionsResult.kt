/*
 * Pairs free-text delivery instructions with the instruction checkbox model taken from the module
 * data.
 */
package com.instacart.client.checkout.v3.steps

import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryInstructionsModuleData

data class ICCheckoutDeliveryInstructionsResult(
    val instructions: String,
    val checkbox: ICCheckoutDeliveryInstructionsModuleData.InstructionCheckbox
) {
    companion object {
        /**
         * A shared blank value with empty text and the checkbox type's own EMPTY instance.
         */
        val EMPTY = ICCheckoutDeliveryInstructionsResult(
            instructions = "",
            checkbox = ICCheckoutDeliveryInstructionsModuleData.InstructionCheckbox.EMPTY
        )
    }
}
