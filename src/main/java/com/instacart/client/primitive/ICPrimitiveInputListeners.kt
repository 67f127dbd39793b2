package com.instacart.client.primitive

import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.primitive.delegate.ICInputDelegate
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.SuspendingValidator
import com.instacart.design.inputs.ValidationListener
import com.instacart.design.inputs.Validity

/**
 * Listeners of the primitive input row (ICInputDelegate); each reports to the row's model with the
 * ICInput it was bound for.
 */

/**
 * Reports every text change with its validity. The row starts forced valid, so no error shows
 * before the user has typed; the first typed text lifts that, and a failed check also goes to
 * onError.
 */
class InputBindListener(
    private val model: ICInputDelegate.RenderModel,
    private val suspendBinder: SuspendingValidator,
    private val inputMvv: Input
) : ValidationListener {
    override fun onTextChanged(editText: Input, text: CharSequence, isValid: Validity) {
        if (text.isNotEmpty() && suspendBinder.forcedValidity != null) {
            // Revalidates through this listener with the real validator.
            suspendBinder.forcedValidity = null
            return
        }
        if (isValid is Validity.Error && inputMvv.hasFocus()) {
            model.onError(isValid.message)
        }
        model.onTextChanged(model.input, text, isValid == Validity.Valid)
    }
}

/**
 * The keyboard's Next or Done runs the input's continue action.
 */
class InputSetUpEditorListener(
    private val model: ICInputDelegate.RenderModel,
    private val input: ICInput
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) return false
        model.onEditorAction(input, input.continueAction)
        return true
    }
}

class InputFocusChangeListener(
    private val model: ICInputDelegate.RenderModel,
    private val input: ICInput
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        model.onFocusChanged(input, hasFocus)
    }
}

/**
 * With a tap callback, an accessibility click runs it instead of the input's own click.
 */
class InputSetUpA11yDelegate(
    private val onA11yTap: (() -> Unit)?
) : AccessibilityDelegateCompat() {
    override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean {
        val onTap = onA11yTap
        if (action == AccessibilityNodeInfo.ACTION_CLICK && onTap != null) {
            onTap()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
