/*
 * Binds a phone-number text field in a RecyclerView list from an immutable render model. It pushes
 * the model's state into the view, and sends edits, the Done action and loss of focus back through
 * the model's callbacks. onCreate inflates the holder, whose field always carries a US
 * phone-formatting watcher. onBind runs on every rebind, so it detaches the text listener before
 * writing text, so its own writes don't look like user edits.
 */
package com.instacart.client.checkout.v3.phone

import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.instacart.client.checkout.v3.ICCheckoutAutofillHelper
import com.instacart.client.checkout.v3.ICCheckoutUtils
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICTextInputEditText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCheckoutPhoneInputAdapterDelegate(
    val requestAutofill: (ICCheckoutAutofillHelper.AutofillRequest) -> Unit
) : ICAdapterDelegate<ICCheckoutPhoneInputAdapterDelegate.Holder, ICCheckoutPhoneInputAdapterDelegate.RenderModel>() {

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        // Clearing the listener first keeps the programmatic setText below from reaching any
        // onTextChange callback. A new listener bound to the current model is attached near the
        // end of onBind.
        holder.text.setTextChangedListener(null)

        val textModel = model.text
        val currentText = holder.text.text.toString()
        if (currentText != textModel) {
            val strippedCurrentText = ICCheckoutUtils.NUMBERS_ONLY_REGEX.replace(currentText, "")
            val strippedTextModel = ICCheckoutUtils.NUMBERS_ONLY_REGEX.replace(textModel, "")
            // The field holds formatted text while the model text may be digits only, so both
            // are reduced to digits and compared before overwriting.
            if (strippedCurrentText != strippedTextModel) {
                // The stripped text is written, and the formatting watcher added in Holder then
                // reformats it. The caret is moved to the end so a replaced value doesn't leave it
                // at position 0.
                holder.text.setText(strippedTextModel)
                holder.text.setSelection(holder.text.length())
            }
        }

        // The field is 500 ems wide when showFullWidth is set and 12 ems otherwise.
        holder.text.setEms(if (model.showFullWidth) 500 else 12)

        // requestFocus defaults to true, so focus is requested again on every bind while the model
        // keeps the flag.
        if (model.requestFocus) {
            holder.text.requestFocus()
        }
        if (model.requestAutofill) {
            requestAutofill(ICCheckoutAutofillHelper.AutofillRequest(
                holder.text,
                model.autofillImprovements
            ))
        }

        holder.container.error = model.errorText
        // Setting a null error only clears the message. Turning errors off also stops the layout
        // from keeping room for one.
        if(model.errorText == null) {
            holder.container.isErrorEnabled = false
        }
        holder.container.hint = model.hint

        holder.text.setImeOptions(model.imeOption.editorInfo)
        // Only IME_ACTION_DONE is consumed. Returning false for other actions, such as Next,
        // leaves them to the default handling.
        holder.text.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    model.functions.onConfirm?.invoke()
                    true
                }
                else -> false
            }
        }

        // Each rebind replaces the listeners, so the callbacks always reach the latest model's
        // functions rather than a stale one.
        holder.text.setTextChangedListener {
            model.functions.onTextChange?.invoke(it)
        }
        holder.text.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                model.functions.onLoseFocus?.invoke()
            }
        }
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__checkout_user_phone))
    }

    /**
     * With the defaults, a bind requests both focus and autofill, and the keyboard shows a Done
     * action.
     */
    data class RenderModel(
        override val id: String,
        val text: String = "",
        val hint: String = "",
        val errorText: String? = null,
        val showFullWidth: Boolean = false,
        val requestFocus: Boolean = true,
        val requestAutofill: Boolean = true,
        val autofillImprovements: Boolean = false,
        val imeOption: ActionButton = ActionButton.Done,
        val functions: Functions = Functions()
    ) : ICIdentifiable, ICUsesCustomPayload

    class Functions(
        val onTextChange: ((CharSequence) -> Unit)? = null,
        val onConfirm: (() -> Unit)? = null,
        val onLoseFocus: (() -> Unit)? = null
    ) : ICIdentical()

    enum class ActionButton(val editorInfo: Int) {
        Done(EditorInfo.IME_ACTION_DONE),
        Next(EditorInfo.IME_ACTION_NEXT),
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val container = itemView.findViewById<TextInputLayout>(R.id.ic__checkout_user_phone_text_input_container)
        val text = itemView.findViewById<ICTextInputEditText>(R.id.ic__checkout_user_phone_text_input).apply {
            // The watcher is added once, when the holder is created, so rebinding never stacks
            // extra watchers on the field.
            addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        }
    }
}
