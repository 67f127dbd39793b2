/*
 * Sealed set of events that primitive views emit: button, text and input actions tied to their
 * module, text entry with a validity flag, input errors and focus changes. Consumers can handle
 * every case with an exhaustive when over the subclasses.
 */
package com.instacart.client.primitive

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.api.primitive.ICText
import com.instacart.client.containers.ICComputedModule

sealed class ICPrimitiveEffect {

    data class ButtonAction(
        val module: ICComputedModule<*>,
        val button: ICButton,
        val action: ICAction
    ) : ICPrimitiveEffect()

    /**
     * Unlike ButtonAction, the module here is typed to ICText rather than a wildcard.
     */
    data class TextAction(
        val module: ICComputedModule<ICText>,
        val text: ICText,
        val action: ICAction
    ) : ICPrimitiveEffect()

    data class Input(
        val input: ICInput,
        val text: String,
        val isValid: Boolean
    ) : ICPrimitiveEffect()

    data class InputError(
        val message: String
    ) : ICPrimitiveEffect()

    data class InputFocus(
        val module: ICComputedModule<*>,
        val input: ICInput,
        val hasFocus : Boolean
    ) : ICPrimitiveEffect()

    data class InputAction(
        val module: ICComputedModule<*>,
        val input: ICInput,
        val action: ICAction
    ) : ICPrimitiveEffect()
}
