/*
 * Adapts a Boolean focus callback so that each focus gain or loss reaches the model's
 * onFocusChanged, together with its ICInput.
 */
package com.instacart.client.primitive.delegate

import com.instacart.client.api.primitive.ICInput
import kotlin.Unit

class ICPrimitiveInputUtilFocusCallback(
    private val model: ICInputDelegate.RenderModel,
    private val primitiveInput: ICInput
) : (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        model.onFocusChanged.invoke(primitiveInput, hasFocus)
    }
}
