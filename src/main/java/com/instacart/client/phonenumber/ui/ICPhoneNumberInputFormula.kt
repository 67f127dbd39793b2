/*
 * Drives a phone-number entry field with a country calling-code picker, keeping the typed number,
 * the chosen country and a validity result in State. initialState builds that state from
 * Input.initialData, onInputChanged rebuilds it or applies an external validity, and evaluate
 * turns the state into a render model whose callbacks move it forward. Each edit to the number or
 * a change of country reruns validate, which asks libphonenumber whether the number, prefixed with
 * the calling code, is valid. Changes to the phone or calling code restart an event stream that
 * reports the current values to onAnyTextChange.
 */
package com.instacart.client.phonenumber.ui

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.phonenumber.ICPhoneNumberInputData
import com.instacart.client.phonenumber.ICPhoneNumberViewLayout
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.design.icon.CountryFlagIcon
import com.instacart.design.inputs.Validity
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import java.util.Locale

class ICPhoneNumberInputFormula : Formula<ICPhoneNumberInputFormula.Input, ICPhoneNumberInputFormula.State, ICPhoneNumberInputRenderModel>() {
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICPhoneNumberInputRenderModel> {
        val snapshot = this
        val initialData = snapshot.input.initialData
        // The field is shown only when initialData has a non-empty calling-code list and a layout,
        // and the same flag gates the done and text-change callbacks, so neither reports values
        // before that data arrives.
        val isInputReady = initialData != null && !initialData.callingCodes.isNullOrEmpty() && initialData.layout != null

        return Evaluation(
            output = ICPhoneNumberInputRenderModel(
                id = snapshot.input.renderModelId,
                phoneNumberHint = snapshot.input.initialData?.layout?.phoneNumberLabel.orEmpty(),
                phoneNumber = snapshot.state.phone,
                selectedCountryCode = snapshot.state.selectedCountryCode,
                selectedCountryIso = snapshot.state.selectedCountryIso,
                countrySelectorSheet = if (snapshot.state.countryPrefixesVisible) {
                    // Each action is keyed by its country name, so every sheet row keeps its own
                    // callback bound to its own prefix across evaluations.
                    val actions = snapshot.state.countryPrefixes.map { internationalPhonePrefix ->
                        snapshot.context.key(internationalPhonePrefix.country) {
                            ActionSheet.Action(
                                label = Label(
                                    text = Text.value("${internationalPhonePrefix.country} ${internationalPhonePrefix.countryCallingCode}")
                                ),
                                icon = ActionSheet.Icon(internationalPhonePrefix.icon, null),
                                onSelected = snapshot.context.callback {
                                    transition(
                                        state.copy(
                                            selectedCountryCode = internationalPhonePrefix.countryCallingCode,
                                            selectedCountryIso = internationalPhonePrefix.countryISO,
                                            validity = if (internationalPhonePrefix.countryCallingCode == state.selectedCountryCode && internationalPhonePrefix.countryISO == state.selectedCountryIso) {
                                                state.validity
                                            } else {
                                                validate(
                                                    callingCode = internationalPhonePrefix.countryCallingCode,
                                                    phone = state.phone,
                                                    layout = input.initialData?.layout
                                                )
                                            }
                                        )
                                    )
                                }
                            )
                        }
                    }
                    // One callback serves as both the sheet's close button and the dialog's
                    // dismiss handler, and both only hide the sheet without touching the
                    // selection.
                    val onDialogDismissed = snapshot.context.callback {
                        transition(state.copy(countryPrefixesVisible = false))
                    }
                    ICDialogRenderModel.Shown(
                        ActionSheet(
                            actions,
                            null,
                            Label(text = ResourceText(R.string.ic__core_button_close)),
                            onDialogDismissed
                        ),
                        {},
                        onDialogDismissed
                    )
                } else {
                    ICDialogRenderModel.None
                },
                onInternationalPhonePrefixTap = snapshot.context.callback {
                    // Tapping the prefix toggles visibility, so a second tap closes the sheet
                    // again.
                    transition(state.copy(countryPrefixesVisible = !state.countryPrefixesVisible))
                },
                onInternationalPhonePrefixDismissed = snapshot.context.callback {
                    transition(state.copy(countryPrefixesVisible = false))
                },
                onPhoneTextChanged = snapshot.context.eventCallback<String> { newText ->
                    transition(state.copy(phone = newText, validity = validate(state.selectedCountryCode, newText, input.initialData?.layout)))
                },
                validity = snapshot.state.validity,
                visible = isInputReady,
                onEditorDoneAction = snapshot.context.callback {
                    // Passing transition a block instead of a state runs only the side effect.
                    // Values are reported only once the input is ready.
                    transition {
                        if (isInputReady) {
                            input.onEditorDoneAction?.invoke(ICPhoneNumberInputValues(isInputReady, state.selectedCountryCode, state.phone, state.validity))
                        }
                    }
                },
                onFocusChanged = snapshot.context.eventCallback<Boolean> { newHasFocus ->
                    transition {
                        input.onFocusChanged?.invoke(newHasFocus)
                    }
                }
            ),
            updates = snapshot.context.updates {
                // The stream is keyed by the (phone, calling code) pair, so it starts on the first
                // evaluation and restarts whenever either part changes. That makes onAnyTextChange
                // fire for country picks as well as typing, with whatever validity the state then
                // holds.
                onEvent(StartEventStream(Pair(state.phone, state.selectedCountryCode))) {
                    transition {
                        if (isInputReady) {
                            input.onAnyTextChange?.invoke(ICPhoneNumberInputValues(isInputReady, state.selectedCountryCode, state.phone, state.validity))
                        }
                    }
                }
            }
        )
    }

    /**
     * Returns an error for any blank phone without calling libphonenumber. Only a truly empty
     * string gets the empty-number label; whitespace such as "  " is not empty and gets the
     * invalid-number label. With no layout, both labels are empty strings.
     */
    fun validate(
        callingCode: String?,
        phone: String,
        layout: ICPhoneNumberViewLayout?
    ): Validity {
        val invalidPhoneNumberErrorLabel = layout?.invalidPhoneNumberErrorLabel.orEmpty()
        val emptyPhoneNumberErrorLabel = layout?.emptyPhoneNumberErrorLabel.orEmpty()
        val isValid = !phone.isBlank() && calculateIfPhoneValid(phone, callingCode)
        return if (isValid) {
            Validity.Valid
        } else {
            Validity.Error(if (phone.isEmpty()) emptyPhoneNumberErrorLabel else invalidPhoneNumberErrorLabel)
        }
    }

    /**
     * The branch order matters. A change to initialData rebuilds everything through initialState,
     * which applies initialValidity itself, and keeps only the sheet's visibility, so typed text
     * and the chosen country are reset. Otherwise a non-null initialValidity replaces the current
     * validity on every input change, even when only callbacks differ.
     */
    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        return when {
            // Re-initialize our state if our initial data changes
            input.initialData != oldInput.initialData -> initialState(input).copy(countryPrefixesVisible = state.countryPrefixesVisible)

            // External validity overrides the internal one
            input.initialValidity != null -> state.copy(validity = input.initialValidity)

            else -> state
        }
    }

    private fun calculateIfPhoneValid(phone: String, callingCode: String?): Boolean {
        return try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            // Normalises the calling code to a single leading "+", so "44" and "+44" both give
            // "+44" in front of the phone. A null or blank code leaves the bare phone, which is
            // then read with "US" as the default region. A NumberParseException counts as invalid
            // rather than propagating.
            phoneNumberUtil.isValidNumber(phoneNumberUtil.parse("${callingCode?.takeIf { it.isNotBlank() }?.let { "+" + it.removePrefix("+") } ?: ""}$phone", "US"))
        } catch (error: NumberParseException) {
            false
        }
    }

    override fun initialState(input: Input): State {
        val internationalPhoneInfo = input.initialData?.internationalPhoneInfo
        val initialPhone = internationalPhoneInfo?.phoneNumber.orEmpty()
        val initialLayout = input.initialData?.layout

        // The code from internationalPhoneInfo is normalised to a leading "+" so it can match
        // callingCodes entries; an empty code stays empty.
        val internationalPhoneNumberCallingCode = (internationalPhoneInfo?.callingCode.orEmpty()).let { callingCode ->
            // Ensure a non-blank calling code starts with '+'
            if (callingCode.isNotBlank() && !callingCode.startsWith("+")) {
                "+$callingCode"
            } else {
                callingCode
            }
        }

        // Takes the entry whose code equals the normalised one, or the first entry. For example,
        // "44" with list [+1 US, +44 GB] selects GB. A non-blank code missing from the list is
        // still kept as the selected code, but its ISO comes from the first entry. With no list at
        // all, the ISO falls back to "US".
        val callingCodeInfo = input.initialData?.callingCodes?.firstOrNull { internationalPhoneNumberCallingCode == it.callingCode } ?: input.initialData?.callingCodes?.firstOrNull()
        val selectedCallingCode = internationalPhoneNumberCallingCode.ifBlank { callingCodeInfo?.callingCode.orEmpty() }
        val selectedCountryIso = callingCodeInfo?.countryCodeIso ?: "US"

        return State(
            phone = initialPhone,
            countryPrefixesVisible = false,
            selectedCountryCode = selectedCallingCode,
            selectedCountryIso = selectedCountryIso,
            countryPrefixes = input.initialData?.callingCodes.orEmpty().map {
                // Each flag is found by comparing the upper-cased ISO code with alpha2ISO, so "gb"
                // matches "GB". Codes without a matching flag get CountryFlagIcon.UNKNOWN.
                ICInternationalPhonePrefix(
                    country = it.countryName,
                    countryISO = it.countryCodeIso,
                    countryCallingCode = it.callingCode,
                    icon = CountryFlagIcon.values().find { icon ->
                        icon.alpha2ISO == it.countryCodeIso.uppercase(Locale.US)
                    } ?: CountryFlagIcon.UNKNOWN
                )
            },
            validity = input.initialValidity ?: validate(selectedCallingCode, initialPhone, initialLayout)
        )
    }

    /**
     * The sheet rows come from countryPrefixes, while selectedCountryCode feeds validation; the
     * two change together only through a sheet pick or initialState.
     */
    data class State(
        val phone: String,
        val selectedCountryCode: String,
        val selectedCountryIso: String,
        val countryPrefixes: List<ICInternationalPhonePrefix>,
        val countryPrefixesVisible: Boolean,
        val validity: Validity
    )

    /**
     * Every callback is optional and invoked with a null-safe call, so an absent callback simply
     * skips reporting.
     */
    data class Input(
        val renderModelId: String,
        val initialData: ICPhoneNumberInputData?,

        /**
         * External callback invoked when a user indicates they are "finished" with their input on the phone/number editor field.
         */
        val onEditorDoneAction: ((ICPhoneNumberInputValues) -> Unit)? = null,

        /**
         * External validity to apply to this input.
         */
        val initialValidity: Validity? = null,

        /**
         * Invoked when the user types.
         */
        val onAnyTextChange: ((ICPhoneNumberInputValues) -> Unit)? = null,

        /**
         * Emits when the text field changes focus
         */
        val onFocusChanged: ((hasFocus: Boolean) -> Unit)? = null
    )
}
