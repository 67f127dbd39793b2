/*
 * A vertical dialog body with a title, a message, a text input and save and cancel buttons,
 * reporting the user's choice through one Listener. Views are bound lazily by id and wired only in
 * onFinishInflate, so clicks, the keyboard done action and text watching work only after
 * inflation. When validation is on, each text change runs validator on the new text, which enables
 * or disables save and clears the error when the text is valid. setErrorMessage disables save
 * until a later valid change enables it again.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICEditTextDialogView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), TextWatcher {
    val inputView by bindView<TextInputLayout>(R.id.ic__core_edittext_input)
    /**
     * When false, onTextChanged treats every text as valid; change it through setValidationEnabled
     * so the save button is reset as well.
     */
    var validation = false
    // By default the input is valid when it is not blank
    var validator: (CharSequence?) -> Boolean = {
        !(it.isNullOrBlank())
    }
    /**
     * Null until setListener is called, and the safe calls drop any callback made before then; a
     * later setListener replaces the earlier one.
     */
    private var listener: Listener? = null
    private val saveButton by bindView<Button>(R.id.ic__core_button_save)
    private val cancelButton by bindView<View>(R.id.ic__core_button_cancel)
    private val messageView by bindView<TextView>(R.id.ic__core_text_dialogmessage)
    private val titleTextView by bindView<TextView>(R.id.ic__core_text_dialogtitle)

    init {
        orientation = VERTICAL
    }

    /**
     * Gives "" when the layout has no edit text, so callers never get null.
     */
    fun input(): CharSequence = inputView.editText?.text?.toString() ?: ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        saveButton.setOnClickListener { listener?.onDialogSaveSelected(input()) }
        cancelButton.setOnClickListener { listener?.onDialogCancelSelected() }
        // This view is its own TextWatcher, and only onTextChanged does any work.
        inputView.editText?.addTextChangedListener(this)
        // The keyboard done key acts like the save button; returning true consumes it, and other
        // actions fall through.
        inputView.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener?.onDialogSaveSelected(input())
                true
            } else {
                false
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Example with validation on and the default validator: typing "  " gives false and disables
     * save, then typing "a" enables save and clears any error from setErrorMessage. An invalid
     * result leaves an existing error in place.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val isValid = when {
            validation -> validator.invoke(s)
            else -> true
        }
        saveButton.isEnabled = isValid
        if (isValid) {
            saveButton.isEnabled = true
            inputView.error = null
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Both the disabled button and the error stay until a text change passes validation.
     */
    fun setErrorMessage(errorMessage: String) {
        saveButton.isEnabled = false
        inputView.error = errorMessage
    }

    fun setInputText(text: String?) {
        // setText fires onTextChanged, so validity is checked again here.
        inputView.editText?.setText(text)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setMessage(text: String) {
        // An empty text hides the view instead of showing a blank line.
        messageView.isVisible = text.isNotEmpty()
        messageView.text = text
        messageView.announceForAccessibility(text)
    }

    fun setSaveButtonTitle(title: String) {
        saveButton.text = title
    }

    fun setTitle(title: String) {
        titleTextView.isVisible = title.isNotEmpty()
        titleTextView.text = title
        messageView.announceForAccessibility(title)
    }

    /**
     * Turning validation off enables save at once; turning it on takes effect only at the next
     * text change.
     */
    fun setValidationEnabled(enabled: Boolean) {
        validation = enabled
        if (!(enabled)) {
            saveButton.isEnabled = true
        }
    }

    interface Listener {
        fun onDialogCancelSelected()
        fun onDialogSaveSelected(text: CharSequence)
    }
}
