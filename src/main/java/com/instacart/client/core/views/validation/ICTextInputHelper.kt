/*
 * Binds a Validator to the EditText of a TextInputLayout. Each text change is validated, can be
 * shown as the layout's error, and is reported to a listener; focus loss can also trigger
 * validation. validate turns a Validity into currentErrorMessage, whose ErrorMessageObservable
 * delegate pushes it to textInput. The accessibility delegate reads that same message, so screen
 * readers hear the text and the error together.
 */
package com.instacart.client.core.views.validation

import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.textfield.TextInputLayout
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import com.instacart.library.views.ILTextWatcherStub

class ICTextInputHelper(
    val textInput: TextInputLayout,
    private val validator: Validator,
    private var listener: ICTextValidatorListener? = null,
    internal var errorOnTextChanged: Boolean = true,
    private var errorOnFocusChanged: Boolean = false
) {

    /**
     * Throws IllegalArgumentException during construction if the layout has no EditText.
     */
    internal val editText: EditText = requireNotNull(textInput.editText) {
        "missing editText"
    }

    init {
        with(editText) {
            // While an error is set, the node text joins the input and the error into one string;
            // the hint is passed on in every case.
            ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
                // TODO: replace this with TextInputLAyout's error view AccessibilityDelegate
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (info == null) return
                    currentErrorMessage.let { errorMessage ->
                        if (errorMessage.isNotBlank()) {
                            val input = context.getString(R.string.ic__core_text__edit_text_accessibility,
                                editText.text, errorMessage)
                            info.text = input
                        }
                    }
                    info.hintText = editText.hint
                }
            })
            addTextChangedListener(object : ILTextWatcherStub() {
                override fun afterTextChanged(input: Editable) {
                    // Validation runs on every change, and errorOnTextChanged only decides whether
                    // the result is shown; the listener gets the Valid flag either way.
                    val validity = validator.validate(input)
                    if (errorOnTextChanged) {
                        validate(validity)
                    }
                    listener?.onTextChanged(editText, input, validity == Validity.Valid)
                }
            })
            // The flag is read once here, so setting it true later installs nothing, while setting
            // it false later stops the check inside the listener. The earlier listener is still
            // called.
            if (errorOnFocusChanged) {
                var wrappedListener: View.OnFocusChangeListener? = onFocusChangeListener
                setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus && errorOnFocusChanged) {
                        validate()
                    }
                    wrappedListener?.onFocusChange(v, hasFocus)
                }
            }
        }
    }

    /**
     * Initialized after the init block, which only registers callbacks that read it later.
     */
    private var currentErrorMessage: CharSequence by ErrorMessageObservable("", this)

    /**
     * Defaults to the current text; an Error sets its message, and Valid clears it to empty, which
     * hides the error.
     */
    fun validate(validity: Validity = validator.validate(editText.text)) {
        currentErrorMessage = when (validity) {
            is Validity.Error -> {
                validity.message
            }
            is Validity.Valid -> {
                ""
            }
        }
    }
}
