/*
 * Creates a phone-number row view for a list: it inflates the row, wires the InputWithPrefix
 * field's listeners once, and returns a view instance whose bind function renders each model onto
 * the field. The listeners forward typing, Done and focus events to the callbacks of the last
 * rendered model. Renders apply the same text, validity and per-country formatting rules as the
 * shared renderer factory.
 */
package com.instacart.client.phonenumber.ui

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.phonenumber.databinding.IcPhoneNumberInputRowBinding
import com.instacart.design.inputs.internal.ForcedValidator
import com.instacart.design.molecules.onFocusChanged
import com.instacart.formula.Renderer

class ICPhoneNumberInputViewFactory : (ICViewArguments) -> ICViewInstance<ICPhoneNumberInputRenderModel> {
    override fun invoke(args: ICViewArguments) : ICViewInstance<ICPhoneNumberInputRenderModel> {
        val binding = IcPhoneNumberInputRowBinding.inflate(args.inflater, args.parent, false)
        // The input field is the binding's rootView; binding.root is the view handed to the list.
        val prefix = binding.rootView
        // Cleared around programmatic text writes so only user edits call onPhoneTextChanged.
        var triggerTextChange = true
        var lastValue: ICPhoneNumberInputRenderModel? = null
        prefix.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (triggerTextChange) {
                    lastValue?.onPhoneTextChanged?.invoke(s.toString())
                }
            }
        })
        // Default-country formatter until a render supplies a non-empty ISO code.
        var textFormatter = PhoneNumberFormattingTextWatcher()
        prefix.addTextChangedListener(textFormatter)

        prefix.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                lastValue?.onEditorDoneAction?.invoke()
                true
            } else false
        }

        prefix.onFocusChanged {
            lastValue?.onFocusChanged?.invoke(it)
        }

        val renderer = Renderer<ICPhoneNumberInputRenderModel> { m ->
            prefix.visibility = if (m.visible) View.VISIBLE else View.GONE
            val hasTextChanged = prefix.text?.toString() != m.phoneNumber

            // Skipping an equal value avoids rewriting the field with text it already shows.
            if (hasTextChanged) {
                triggerTextChange = false
                prefix.text = m.phoneNumber
                triggerTextChange = true
            }
            prefix.startText = m.selectedCountryCode
            prefix.setOnPrefixClick(m.onInternationalPhonePrefixTap)
            prefix.hint = m.phoneNumberHint
            val mValidity = m.validity
            if (mValidity != prefix.forcedValidator?.validity) {
                prefix.forcedValidator = mValidity?.let { ForcedValidator(it) }
                prefix.validate()
            }
            // Comparing against an empty ISO when there is no previous model means the first
            // render swaps the formatter only for a non-empty code.
            if (m.selectedCountryIso != (lastValue?.selectedCountryIso ?: "")) {
                prefix.removeTextChangedListener(textFormatter)
                // we don't need to pass a value if it's empty, PhoneNumberFormattingTextWatcher handles it for us
                textFormatter = when (m.selectedCountryIso.isEmpty()) {
                    true -> PhoneNumberFormattingTextWatcher()
                    else -> PhoneNumberFormattingTextWatcher(m.selectedCountryIso)
                }
                prefix.addTextChangedListener(textFormatter)
            }
            lastValue = m
        }
        // The bind function passes each model straight to the renderer, which keeps the listener
        // state captured above.
        return ICViewInstance<ICPhoneNumberInputRenderModel>(binding.root, null, null, { model: ICPhoneNumberInputRenderModel ->
            renderer(model)
        })
    }
}
