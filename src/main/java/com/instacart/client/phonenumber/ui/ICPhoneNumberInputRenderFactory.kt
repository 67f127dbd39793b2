/*
 * Binds a phone-number model onto an InputWithPrefix field, and supplies a list delegate that
 * inflates a row and attaches that binding. buildRenderer registers its text, editor-action and
 * focus listeners once, and they forward user events to the callbacks of the model most recently
 * rendered. Each render pushes the model into the view. It silences the text callback while it
 * writes text itself, re-validates only when validity changes, and swaps the formatting watcher
 * when the country ISO changes.
 */
package com.instacart.client.phonenumber.ui

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.phonenumber.databinding.IcPhoneNumberInputRowBinding
import com.instacart.design.inputs.InputWithPrefix
import com.instacart.design.inputs.internal.ForcedValidator
import com.instacart.design.molecules.onFocusChanged
import com.instacart.formula.Renderer

object ICPhoneNumberInputRenderFactory {
    /**
     * The list delegate that shows these models as phone number rows, each row rendered by
     * [buildRenderer].
     */
    @Suppress("FunctionName")
    fun Delegate(differ: ICDiffer<in ICPhoneNumberInputRenderModel>? = null): ICItemDelegate<ICPhoneNumberInputRenderModel> {
        val builder = ICAdapterDelegate.builder(ICPhoneNumberInputRenderModel::class.java, null)
        // The builder field holds the exact model type; a differ declared for any supertype of the
        // model can still compare these models.
        @Suppress("UNCHECKED_CAST")
        builder.differ = differ as ICDiffer<ICPhoneNumberInputRenderModel>?
        return builder.build { arguments ->
            val binding = IcPhoneNumberInputRowBinding.inflate(arguments.inflater, arguments.parent, false)
            ICViewInstance(binding.root, bind = buildRenderer(binding.rootView))
        }
    }

    @JvmStatic
    fun buildRenderer(prefix: InputWithPrefix): Renderer<ICPhoneNumberInputRenderModel> {
        // False only while the renderer writes the model's text, so that write is not echoed back
        // through onPhoneTextChanged.
        var triggerTextChange = true
        // Listeners read this at event time, so events arriving before the first render reach no
        // callback.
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
        // A var so the renderer can remove this instance and replace it when the ISO code changes.
        var textFormatter = PhoneNumberFormattingTextWatcher()
        prefix.addTextChangedListener(textFormatter)

        // Consumes only the Done action; other actions return false and keep their default
        // handling.
        prefix.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                lastValue?.onEditorDoneAction?.invoke()
                true
            } else false
        }

        prefix.onFocusChanged {
            lastValue?.onFocusChanged?.invoke(it)
        }

        return Renderer { m ->
            prefix.visibility = if (m.visible) View.VISIBLE else View.GONE
            val hasTextChanged = prefix.text?.toString() != m.phoneNumber

            if (hasTextChanged) {
                triggerTextChange = false
                prefix.text = m.phoneNumber
                triggerTextChange = true
            }
            prefix.startText = m.selectedCountryCode
            prefix.setOnPrefixClick(m.onInternationalPhonePrefixTap)
            prefix.hint = m.phoneNumberHint
            val mValidity = m.validity
            // Runs only when validity differs from the current forced validator's; a null validity
            // clears the validator.
            if (mValidity != prefix.forcedValidator?.validity) {
                prefix.forcedValidator = mValidity?.let { ForcedValidator(it) }
                prefix.validate()
            }
            // Before the first render the previous ISO counts as empty, so an empty first ISO
            // keeps the default formatter. For example, previous "US" and new "CA" removes the US
            // formatter and adds one for CA.
            if (m.selectedCountryIso != (lastValue?.selectedCountryIso ?: "")) {
                prefix.removeTextChangedListener(textFormatter)
                // we don't need to pass a value if it's empty, PhoneNumberFormattingTextWatcher handles it for us
                textFormatter = when (m.selectedCountryIso.isEmpty()) {
                    true -> PhoneNumberFormattingTextWatcher()
                    else -> PhoneNumberFormattingTextWatcher(m.selectedCountryIso)
                }
                prefix.addTextChangedListener(textFormatter)
            }
            // Stored last so the ISO comparison above still sees the previous model.
            lastValue = m
        }
    }
}
