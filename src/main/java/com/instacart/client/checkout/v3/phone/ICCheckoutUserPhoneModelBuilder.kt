/*
 * Turns a checkout phone step into the ordered list of render models that a list adapter draws: a
 * header, then, only while the step is active, either a loading block or the description, one
 * phone input, at most one SMS toggle and a submit button, and finally spacing and a divider.
 * Which input is shown depends on the state of step.intlPhone.inputRenderModel. Only content with
 * visible set picks the international input; the submit button branches on the same check to send
 * a verify-and-save request or to call onConfirm. Typing, confirming and toggling are sent to
 * phoneInputActions keyed by step.id, and header clicks go to stepActions. The header text comes
 * from buildFormattedPhoneNumber and buildError further down.
 */
package com.instacart.client.checkout.v3.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.delegate.ICCheckoutRadioButtonAdapterDelegate
import com.instacart.client.checkout.v3.steps.ICVerifyAndSaveIntlPhoneRequest
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

/**
 * Holds no mutable state of its own, so each call to buildCheckoutStep rebuilds the whole row list
 * from the step passed in.
 */
class ICCheckoutUserPhoneModelBuilder(
    private val stepActions: ICCheckoutStepActionDelegate,
    private val phoneInputActions: ICCheckoutPhoneInputActionDelegate,
    private val headerFactory: ICCheckoutStepTextHeaderFactory,
    relay: ICCheckoutV3Relay
) : ICCheckoutStepModelBuilder<ICCheckoutStep.Phone> {
    /**
     * The relay handed to this factory is also reached through stepFactory.relay to handle link
     * actions in the formatted description.
     */
    private val stepFactory = ICCheckoutStepFactory(relay)

    /**
     * Every row id joins a fixed prefix with step.id, so rows from different phone steps never
     * share an id; position is passed as the header index and totalStepCount is passed as
     * incompleteStepIndex.
     */
    override fun buildCheckoutStep(step: ICCheckoutStep.Phone, position: Int, totalStepCount: Int, isStepActive: Boolean): List<Any> {
        return buildList {
            addAll(
                headerFactory.buildHeader(
                    ICCheckoutStepTextHeaderFactory.Model(
                        step = step,
                        index = position,
                        incompleteStepIndex = totalStepCount,
                        isExpanded = isStepActive,
                        buildSubtitle = ::buildFormattedPhoneNumber,
                        buildTitle = ::buildError,
                        onHeaderClick = stepActions::onHeaderClick
                    )
                )
            )
            // A collapsed step yields only the header and the divider.
            if (isStepActive) {
                // While loading, the factory's loading rows replace the description, input, toggle
                // and button, but the trailing 8dp space below is still added.
                if (step.loadingState.isLoading) {
                    addAll(stepFactory.defaultLoading(step))

                } else {
                    // When formattedDescription is null, neither the formatted text row nor its
                    // 8dp spacer is added.
                    step.module.formattedDescription?.let { description ->
                        add(
                            ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                                id = "formatted text ${step.id}",
                                text = description,
                                functions = ICCheckoutFormattedTextAdapterDelegate.Functions(
                                    onAction = stepFactory.relay::onAction
                                )
                            )
                        )
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                "formatted text space ${step.id}",
                                Dimension.Dp(0),
                                Dimension.Dp(8),
                                R.color.ic__transparent
                            )
                        )
                    }
                    // Each line adds a text row and a 4dp spacer whose ids carry the index, so two
                    // lines give four rows: "description line0", "space0", "description line1",
                    // "space1", each followed by the step id.
                    step.module.descriptionLines.forEachIndexed { index, line ->
                        add(
                            ICTextDelegate.RenderModel(
                                id = "description line$index ${step.id}",
                                text = line
                            )
                        )
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                "space$index ${step.id}",
                                Dimension.Dp(0),
                                Dimension.Dp(4),
                                R.color.ic__transparent
                            )
                        )
                    }
                    addAll(
                        buildList {
                            val intlPhoneNumberRenderModel = step.intlPhone.inputRenderModel

                            // True unless opt-in is required and marketing SMS is expanded. For
                            // example, with optInRequired true and marketingSmsExpanded false it
                            // is true, so the international input requests focus and the plain
                            // input is drawn full width.
                            val opterMessageHidden = !(step.module.optInRequired && step.module.marketingSmsExpanded)

                            // The fold always yields exactly one input row, whichever state the
                            // input model is in.
                            add(
                                intlPhoneNumberRenderModel.asLceType().fold(
                                    onContent = { model ->
                                        if (model.visible) {
                                            // Used only when the model has content and is marked
                                            // visible.
                                            ICCheckoutIntlPhoneInputAdapterRenderModel(
                                                id = "intl phone ${step.id}",
                                                inputRenderModel = model,
                                                requestAutofill = step.requestAutofill,
                                                autofillImprovements = step.module.autofillImprovements,
                                                requestFocus = opterMessageHidden,
                                            )
                                        } else {
                                            // Content that is not visible falls back to the plain
                                            // input. The loading and error branches below build
                                            // the same model with the same "phone" id, so the row
                                            // keeps its identity as the state changes.
                                            ICCheckoutPhoneInputAdapterDelegate.RenderModel(
                                                id = "phone ${step.id}",
                                                text = step.phone,
                                                hint = step.module.phoneInputAttributes.label,
                                                errorText = step.phoneErrorText.orEmpty(),
                                                showFullWidth = opterMessageHidden,
                                                requestAutofill = step.requestAutofill,
                                                autofillImprovements = step.module.autofillImprovements,
                                                functions = ICCheckoutPhoneInputAdapterDelegate.Functions(
                                                    onTextChange = { newValue -> phoneInputActions.onTextChange(step.id, newValue.toString()) },
                                                    onConfirm = { phoneInputActions.onConfirm(step.id) })
                                            )
                                        }
                                    },
                                    onLoading = {
                                        ICCheckoutPhoneInputAdapterDelegate.RenderModel(
                                            id = "phone ${step.id}",
                                            text = step.phone,
                                            hint = step.module.phoneInputAttributes.label,
                                            errorText = step.phoneErrorText.orEmpty(),
                                            showFullWidth = opterMessageHidden,
                                            requestAutofill = step.requestAutofill,
                                            autofillImprovements = step.module.autofillImprovements,
                                            functions = ICCheckoutPhoneInputAdapterDelegate.Functions(
                                                onTextChange = { newValue -> phoneInputActions.onTextChange(step.id, newValue.toString()) },
                                                onConfirm = { phoneInputActions.onConfirm(step.id) })
                                        )
                                    },
                                    onError = {
                                        ICCheckoutPhoneInputAdapterDelegate.RenderModel(
                                            id = "phone ${step.id}",
                                            text = step.phone,
                                            hint = step.module.phoneInputAttributes.label,
                                            errorText = step.phoneErrorText.orEmpty(),
                                            showFullWidth = opterMessageHidden,
                                            requestAutofill = step.requestAutofill,
                                            autofillImprovements = step.module.autofillImprovements,
                                            functions = ICCheckoutPhoneInputAdapterDelegate.Functions(
                                                onTextChange = { newValue -> phoneInputActions.onTextChange(step.id, newValue.toString()) },
                                                onConfirm = { phoneInputActions.onConfirm(step.id) })
                                        )
                                    },
                                )
                            )

                            // At most one toggle is added, and optInRequired is checked first, so
                            // when both flags are true only the required SMS consent row appears.
                            when {
                                step.module.optInRequired -> {
                                    // Its checked state comes from smsOptInChecked and its error
                                    // from smsErrorText, the same error buildError shows in the
                                    // header when opt-in is required.
                                    add(
                                        ICCheckoutRadioButtonAdapterDelegate.RenderModel(
                                            id = "sms ${step.id}",
                                            text = step.module.smsOptInLabel,
                                            isChecked = step.smsOptInChecked,
                                            errorText = step.smsErrorText,
                                            functions = ICCheckoutRadioButtonAdapterDelegate.Functions(
                                                onToggle = {
                                                    phoneInputActions.onToggleButton(step.id)
                                                }
                                            )
                                        )
                                    )
                                }

                                // Both toggles call onToggleButton with only the step id, so the
                                // action is not told which toggle was tapped.
                                step.module.isMarketingSmsVisible -> {
                                    add(
                                        ICCheckoutRadioButtonAdapterDelegate.RenderModel(
                                            id = "marketing sms ${step.id}",
                                            text = step.module.marketingSmsTitle,
                                            subTitle = step.module.marketingSmsSubTitle,
                                            termsAndConditions = step.module.marketingSmsTermsAndConditions,
                                            isChecked = step.marketingSmsOptInChecked,
                                            functions = ICCheckoutRadioButtonAdapterDelegate.Functions(
                                                onToggle = {
                                                    phoneInputActions.onToggleButton(step.id)
                                                }
                                            )
                                        )
                                    )
                                }
                            }
                            // The button is always enabled, so checking the number and the consent
                            // is left to the verify-and-save and confirm paths it triggers.
                            add(
                                ICCheckoutHelper.singlePrimaryButton(
                                    id = "button ${step.id}",
                                    label = step.module.phoneInputAttributes.submitLabel,
                                    isEnabled = true,
                                    onTap = {
                                        val intlPhoneNumberRenderModel = step.intlPhone.inputRenderModel
                                        intlPhoneNumberRenderModel.asLceType().fold(
                                            onContent = { model ->
                                                if (model.visible) {
                                                    // At tap time the input state is read again from the
                                                    // step captured when the list was built, and the
                                                    // same visible check picks the path.
                                                    step.intlPhone.onVerifyAndSave(
                                                        ICVerifyAndSaveIntlPhoneRequest(
                                                            stepId = step.id,
                                                            smsOptInNeeded = step.module.optInRequired && !step.smsOptInChecked // check it only if opt in should be shown
                                                        )
                                                    )
                                                } else {
                                                    // Hidden content, loading and error all take the
                                                    // same path as the plain input's own confirm
                                                    // callback.
                                                    phoneInputActions.onConfirm(step.id)
                                                }
                                            },
                                            onLoading = { phoneInputActions.onConfirm(step.id) },
                                            onError = { phoneInputActions.onConfirm(step.id) }
                                        )
                                    }
                                )
                            )
                        }
                    )
                }
                // Added for every active step, after both the loading rows and the loaded content.
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        "space ${step.id}",
                        Dimension.Dp(0),
                        Dimension.Dp(8),
                        R.color.ic__transparent,
                    )
                )
            }
            // Added for collapsed steps too, so every phone step ends with a divider.
            add(
                ICDividerAdapterDelegate.RenderModel(id = "divider ${step.id}")
            )
        }
    }

    /**
     * Matches by type alone, so any ICCheckoutStep.Phone is handled here whatever its state.
     */
    override fun isForObject(data: Any): Boolean = data is ICCheckoutStep.Phone

    // Falls back to the raw confirmed value when it cannot be parsed
    private fun buildFormattedPhoneNumber(step: ICCheckoutStep.Phone) : String {
        // How confirmedValue is formatted depends on the input state. A null value gives "" in
        // every branch, and text that cannot be parsed is returned unchanged.
        return step.intlPhone.inputRenderModel.asLceType().fold(
            onContent = { model ->
                if (model.visible) {
                    // Visible international input always uses INTERNATIONAL format, so a US number
                    // keeps its +1 prefix, for example "+1 415-555-2671".
                    step.confirmedValue?.let {
                        try {
                            // getInstance returns libphonenumber's shared instance, so calling it
                            // on every format does not build new metadata.
                            val phoneUtil = PhoneNumberUtil.getInstance()
                            // With default region "US", digits typed without a leading "+" are
                            // read as a US number.
                            phoneUtil.format(phoneUtil.parse(it, "US"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                        } catch (exceptions: NumberParseException) {
                            // A NumberParseException, such as the one thrown for text with no
                            // digits, leaves the raw confirmed value as the subtitle.
                            it
                        }
                    } ?: ""
                } else {
                    // Outside the visible international input, country codes 0 and 1 are shown in
                    // national form, so "4155552671" becomes "(415) 555-2671". Any other code
                    // keeps the international form with its "+" prefix.
                    step.confirmedValue?.let {
                        try {
                            val phoneUtil = PhoneNumberUtil.getInstance()
                            // Parsed with "US" as the default region, so a number with no country
                            // prefix gets country code 1 and takes the NATIONAL branch.
                            val number = phoneUtil.parse(it, "US")
                            when (number.countryCode) {
                                // Code 0 is grouped with 1 here, so it is also formatted as
                                // NATIONAL.
                                0, 1 -> phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                                else -> phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                            }
                        } catch (exceptions: NumberParseException) {
                            // A parse failure gives back the unchanged text instead of an empty
                            // subtitle.
                            it
                        }
                    }.orEmpty()
                }
            },
            onLoading = {
                step.confirmedValue?.let {
                    // Loading uses the same national-or-international rule as hidden content, so
                    // the subtitle does not change format while the input model loads.
                    try {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        // A "+" prefix sets the country code from the text itself; without one,
                        // the "US" default applies.
                        val number = phoneUtil.parse(it, "US")
                        when (number.countryCode) {
                            0, 1 -> phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                            else -> phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                        }
                    } catch (exceptions: NumberParseException) {
                        // An unparseable value is shown as typed.
                        it
                    }
                }.orEmpty()
            },
            onError = {
                step.confirmedValue?.let {
                    // The error state formats exactly as the loading state does, so a failed input
                    // model still shows the confirmed number.
                    try {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        val number = phoneUtil.parse(it, "US")
                        when (number.countryCode) {
                            // Codes 0 and 1 give the national form; any other code gives the
                            // international form.
                            0, 1 -> phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                            else -> phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                        }
                    } catch (exceptions: NumberParseException) {
                        // Parse failures fall back to the raw value here as well.
                        it
                    }
                }.orEmpty()
            },
        )
    }

    /**
     * A non-empty phone error wins. If there is none, the SMS error is used only when opt-in is
     * required, and otherwise the result is "". For example, an empty phoneErrorText with an
     * smsErrorText set and optInRequired false gives "".
     */
    private fun buildError(step: ICCheckoutStep.Phone): CharSequence {
        return step.phoneErrorText?.takeIf { it.isNotEmpty() } ?: step.smsErrorText?.takeIf { step.module.optInRequired }.orEmpty()
    }
}
