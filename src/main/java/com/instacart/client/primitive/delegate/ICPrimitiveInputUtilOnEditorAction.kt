package com.instacart.client.primitive.delegate

import android.view.inputmethod.EditorInfo
import com.instacart.client.api.primitive.ICInput

/**
 * Editor-action callback of a primitive text input: the keyboard's Next or Done runs the input's
 * continueAction and is consumed; other actions keep their default handling.
 */
class ICPrimitiveInputUtilOnEditorAction(
    private val model: ICInputDelegate.RenderModel,
    private val primitiveInput: ICInput
) : (Int) -> Boolean {

    override fun invoke(actionId: Int): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) return false
        model.onEditorAction.invoke(primitiveInput, primitiveInput.continueAction)
        return true
    }
}
