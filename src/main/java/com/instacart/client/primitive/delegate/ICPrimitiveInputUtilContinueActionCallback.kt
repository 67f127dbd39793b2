/*
 * Adapts a no-argument callback so that invoking it reports the input's continueAction to the
 * model's onEditorAction handler.
 */
package com.instacart.client.primitive.delegate

import com.instacart.client.api.primitive.ICInput

class ICPrimitiveInputUtilContinueActionCallback(
    private val model: ICInputDelegate.RenderModel,
    private val primitiveInput: ICInput
) : () -> Unit {

    override fun invoke() {
        model.onEditorAction.invoke(primitiveInput, primitiveInput.continueAction)
    }

}
