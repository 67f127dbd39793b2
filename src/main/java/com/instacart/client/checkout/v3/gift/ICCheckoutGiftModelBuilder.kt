/*
 * Turns a gift checkout step into the flat list of render models that make up its section of the
 * checkout screen. The header always comes first and the divider always comes last. When the step
 * is active, these enclose either a loading placeholder or the gift form: recipient, sender,
 * optional digital cards, message, and save and cancel buttons. Every input and button hands its
 * events to the action delegates with the step's id. A separate side-effect lambda auto-saves or
 * cancels as the required fields become valid or invalid, and it keeps a validity flag on the
 * builder between runs.
 */
package com.instacart.client.checkout.v3.gift

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutSimpleTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutSimpleTextWithTrailingActionAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutSimpleTextWithTrailingActionAdapterDelegate.RenderModel.Text
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.delegate.ICCheckoutTextInputAdapterDelegate
import com.instacart.client.checkout.v3.name.ICCheckoutNameInputAdapterDelegate
import com.instacart.client.checkout.v3.phone.ICCheckoutPhoneInputAdapterDelegate
import com.instacart.client.checkout.v3.steps.NameStep
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.gifting.education.ICGiftingEducationData
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.Icon

/**
 * Builds gift steps by delegating header, loading and button rows to the injected factories and
 * helpers and assembling the rest itself. The builder holds one mutable flag, so its state is
 * shared by every gift step it handles.
 */
class ICCheckoutGiftModelBuilder(
    private val stepActions: ICCheckoutStepActionDelegate,
    private val headerFactory: ICCheckoutStepTextHeaderFactory,
    private val stepFactory: ICCheckoutStepFactory,
    private val actionDelegate: ICCheckoutGiftActionDelegate,
    private val textInputActionDelegate: ICCheckoutGiftInputActionDelegate,
    private val resourceLocator: ICResourceLocator
) : ICCheckoutStepModelBuilder<ICCheckoutStep<*, *>> {

    /**
     * Validity seen by the previous run of the side-effect lambda. It starts false, so an invalid
     * first run never triggers a cancel; only a valid-to-invalid transition does.
     */
    private var requiredFieldsAreValid: Boolean = false

    /**
     * Only gift steps match, and both overrides below cast without checking, so callers must
     * consult this first.
     */
    override fun isForObject(data: Any) = data is ICCheckoutStep.Gift

    /**
     * The position goes to the header as its index and count goes in as incompleteStepIndex; both
     * are passed through unchanged.
     */
    override fun buildCheckoutStep(
        step: ICCheckoutStep<*, *>,
        position: Int,
        count: Int,
        isActive: Boolean
    ): List<Any> {
        // Smart-casts step to Gift for the rest of the method; any other step type fails here with
        // a ClassCastException.
        step as ICCheckoutStep.Gift
        // Rows come out in display order. An inactive step yields only header rows plus the
        // divider. An active one adds the loading rows or the form, then an 8-unit spacer, then
        // the divider.
        return buildList<Any> {
            // Each builder lambda takes the step as its receiver and rebinds it to step, so title,
            // subtitle and icon are derived from whatever step instance the header factory hands
            // it.
            addAll(headerFactory.buildHeader(
                ICCheckoutStepTextHeaderFactory.Model(
                    step = step,
                    index = position,
                    incompleteStepIndex = count,
                    isExpanded = isActive,
                    buildTitle = { val step = this;
                        if (step.allRequiredFieldsValid()) {
                            // Every {recipient} placeholder is replaced. For example, "Gift for
                            // {recipient}" with recipientName "Ana" gives "Gift for Ana". Until
                            // the required fields are valid, the plain expanded title is shown
                            // instead.
                            step.module.giftForText.replace("{recipient}", step.recipientName)
                        } else {
                            step.module.expandedTitle
                        }
                    },
                    buildSubtitle = { val step = this;
                        if (step.allRequiredFieldsValid()) {
                            // The subtitle shows the recipient's phone only once all required
                            // fields are valid; otherwise it is empty.
                            var recipientPhone = step.recipientPhone
                            try {
                                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                                // Parsing uses US as the default region, so a number typed without
                                // a leading + is read as a US number. For example, 4155552671 gets
                                // country code 1.
                                val number = phoneNumberUtil.parse(recipientPhone, "US")
                                val countryCode = number.countryCode
                                // numbers without a country code or with the US one use the national format
                                recipientPhone = phoneNumberUtil.format(
                                    number,
                                    if (countryCode == 0 || countryCode == 1) {
                                        // With country code 1, the example 4155552671 is shown
                                        // nationally as (415) 555-2671. A number such as +44 20
                                        // 7946 0958 has code 44 and keeps the international form.
                                        PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                                    } else {
                                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                                    }
                                )
                            } catch (e: NumberParseException) {
                                // an unparsable number is shown as entered
                            }
                            // After a parse failure the raw value is used; orEmpty turns a null
                            // into an empty subtitle.
                            recipientPhone.orEmpty()
                        } else {
                            ""
                        }
                    },
                    trailingBadgeText = step.module.newText,
                    buildTitleTrailingIcon = { val step = this;
                        // only render trailing icon if the required data is available
                        val module = step.module
                        if (module.howToTitle.isBlank() || module.howToSteps.isEmpty()) {
                            // No info icon unless there is both a non-blank how-to title and at
                            // least one how-to step.
                            null
                        } else {
                            // The education data is built on every render and captured by the
                            // click handler, so navigation shows the module content from that
                            // render.
                            val data = ICGiftingEducationData(
                                title = module.howToTitle,
                                titleBckgImage = module.howToTitleBackgroundImage?.let {
                                    // A missing title background stays null, while a background
                                    // whose url is null becomes an Image with an empty url.
                                    ICGiftingEducationData.Image(
                                        url = it.url.orEmpty(),
                                        alt = it.alt,
                                    )
                                },
                                steps = module.howToSteps.map {
                                    // Each how-to step always gets an Image. A null step image
                                    // yields an empty url and an empty alt rather than no image.
                                    ICGiftingEducationData.Step(
                                        title = it.title,
                                        image = it.image.let { image ->
                                            ICGiftingEducationData.Image(
                                                url = image?.url.orEmpty(),
                                                alt = image?.alt.orEmpty(),
                                            )
                                        }
                                    )
                                }
                            )
                            // A tap both posts the navigation intent carrying the captured data
                            // and tracks an "info_view" step event, in that order.
                            ICCheckoutStepTextHeaderFactory.Model.ClickableIcon(
                                icon = Icon.INFORMATION,
                                contentDescription = resourceLocator.getString(R.string.ic__checkout_gifting_education_info_icon_content_description),
                                onClick = {
                                    actionDelegate.relay.postIntent(ICCheckoutIntent.NavigateToGiftingEducation(data))
                                    actionDelegate.analyticsService.trackStepEvent(step, "info_view")
                                },
                            )
                        }
                    },
                    onHeaderClick = { val step = this;
                        stepActions.onHeaderClick(step)
                    }
                )
            ))
            // Collapsed steps skip all body rows; only the header and divider are emitted.
            if (isActive) {
                // While loading, the default loading rows replace the whole form, including the
                // buttons. The trailing spacer and divider are still added.
                if (step.loadingState.isLoading) {
                    addAll(stepFactory.defaultLoading(step))
                } else {
                    // The formatted description is optional. When it is present, its actions are
                    // posted as general-action intents and it is followed by an 8-unit transparent
                    // gap.
                    step.module.formattedDescription.let { body ->
                        if (body != null) {
                            add(ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                                id = "formatted text ${step.id}",
                                text = body,
                                functions = ICCheckoutFormattedTextAdapterDelegate.Functions(
                                    onAction = { action -> stepFactory.relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action)) }
                                )
                            ))
                            add(ICSpaceAdapterDelegate.RenderModel(
                                id = "formatted text space ${step.id}",
                                width = 0,
                                height = 8,
                                color = R.color.ic__transparent,
                            ))
                        }
                    }
                    // Each description line gets a text row and a 4-unit gap. The index in the ids
                    // keeps two identical lines from sharing an id.
                    step.module.descriptionLines.forEachIndexed { index, body ->
                        add(ICTextDelegate.RenderModel("description line$index ${step.id}", body))
                        add(ICSpaceAdapterDelegate.RenderModel(
                            id = "space${index} ${step.id}",
                            width = 0,
                            height = 4,
                            color = R.color.ic__transparent,
                        ))
                    }
                    // The recipient part of the form: heading with an optional contact-import
                    // action, recipient name, phone, and terms disclaimer.
                    val toSection = buildList<Any> {
                        // To section start
                        val showImport = !step.module.contactImport.ctaLabel.isBlank()
                        val contactImportText = when (showImport) {
                            true -> Text(
                                text = step.module.contactImport.ctaLabel,
                                textSizeSp = 15f,
                                textColor = Color.BRAND,
                                fontResId = R.font.ds_semibold
                            )
                            false -> null
                        }
                        val contactImportOnClick = if (showImport) {
                            // The handler is formed from the step and onImportContactClicked
                            // through into. It is null whenever the label is hidden, so the
                            // heading then has no action.
                            step.into(actionDelegate::onImportContactClicked)
                        } else {
                            null
                        }
                        // To header
                        add(ICSpaceAdapterDelegate.RenderModel(
                            "gift spacer above To heading ${step.id}",
                            0,
                            16,
                            R.color.ic__transparent
                        ))
                        // The To heading carries the optional import text as its trailing text and
                        // the matching handler as its click.
                        add(ICCheckoutSimpleTextWithTrailingActionAdapterDelegate.RenderModel(
                            id = "To heading ${step.id}",
                            headingText = Text(
                                text = step.module.toText,
                                textSizeSp = 20f,
                                fontResId = R.font.ds_bold),
                            trailingText = contactImportText,
                            onClick = contactImportOnClick,
                            false))
                        // Together with the 16-unit spacer above, this separates the To heading
                        // from the name input.
                        add(ICSpaceAdapterDelegate.RenderModel(
                            "gift spacer below To heading ${step.id}",
                            0,
                            8,
                            R.color.ic__transparent
                        ))
                        // Name input
                        add(ICCheckoutNameInputAdapterDelegate.RenderModel(
                            id = "recipient name ${step.id}",
                            labels = NameStep.Labels(
                                firstName = step.module.recipientNameLabel),
                            input = NameStep.Input(
                                firstName = step.recipientName),
                            requestFocus = true,
                            requestAutofill = false,
                            hideLastName = true,
                            functions = ICCheckoutNameInputAdapterDelegate.Functions(
                                onFirstNameTextChange = {
                                    textInputActionDelegate.onRecipientNameTextChange(
                                        stepId = step.id,
                                        text = it.toString(),
                                    )
                                },
                                onConfirm = { actionDelegate.onConfirm(stepId = step.id) })))
                        // Phone input
                        addAll(buildList<Any> {
                            // The phone field shows the step's stored value and error text. Text
                            // changes, confirm and focus loss each go to the delegates keyed by
                            // step.id, and the keyboard action is Next.
                            add(ICCheckoutPhoneInputAdapterDelegate.RenderModel(
                                id = "phone ${step.id}",
                                text = step.recipientPhone,
                                hint = step.module.recipientPhoneLabel,
                                errorText = step.phoneErrorText,
                                requestFocus = false,
                                imeOption = ICCheckoutPhoneInputAdapterDelegate.ActionButton.Next,
                                functions = ICCheckoutPhoneInputAdapterDelegate.Functions(
                                    onTextChange = {
                                        textInputActionDelegate.onPhoneTextChange(
                                            step.id, it.toString()
                                        )
                                    },
                                    onConfirm = { actionDelegate.onConfirm(stepId = step.id) },
                                    onLoseFocus = { textInputActionDelegate.onPhoneTextLoseFocus(step.id) })
                            ))
                            // The terms disclaimer sits directly under the phone field in 12sp
                            // text.
                            add(ICCheckoutSimpleTextAdapterDelegate.RenderModel(
                                id = "phone description ${step.id}",
                                text = step.module.termsDisclaimerText,
                                textSizeSp = 12f))
                            // This 12-unit gap ends the To section before the From section's own
                            // 12-unit spacer.
                            add(ICSpaceAdapterDelegate.RenderModel(
                                "gift spacer below phone description ${step.id}",
                                0,
                                12,
                                R.color.ic__transparent
                            ))
                        })
                    }

                    // The sender part of the form. Its spacers pass only an id and height and rely
                    // on the render model's defaults for width and color.
                    val fromSection = buildList<Any> {
                        add(ICSpaceAdapterDelegate.RenderModel(
                            "gift spacer above From heading ${step.id}",
                            height = 12,
                        ))
                        // From header
                        add(ICCheckoutSimpleTextAdapterDelegate.RenderModel(
                            id = "From heading ${step.id}",
                            text = step.module.fromText,
                            textSizeSp = 20f,
                            isBold = true))
                        // Among the three name and phone inputs, only the recipient name requests
                        // focus; the sender name and phone do not.
                        add(ICSpaceAdapterDelegate.RenderModel(
                            "gift spacer below From heading ${step.id}",
                            height = 8,
                        ))
                        // Name input
                        add(ICCheckoutNameInputAdapterDelegate.RenderModel(
                            id = "sender name ${step.id}",
                            labels = NameStep.Labels(
                                firstName = step.module.senderNameLabel),
                            input = NameStep.Input(
                                firstName = step.senderName),
                            requestFocus = false,
                            requestAutofill = false,
                            hideLastName = true,
                            functions = ICCheckoutNameInputAdapterDelegate.Functions(
                                onFirstNameTextChange = {
                                    textInputActionDelegate.onSenderNameTextChange(
                                        stepId = step.id,
                                        text = it.toString(),
                                    )
                                },
                                onConfirm = { actionDelegate.onConfirm(stepId = step.id) })))
                        // This spacer closes the From section, whatever follows it.
                        add(ICSpaceAdapterDelegate.RenderModel(
                            "gift spacer below From name ${step.id}",
                            height = 12,
                        ))
                    }

                    // The section stays empty when the module has no digital cards, so neither the
                    // heading nor the picker is shown.
                    val digitalCardsSection = buildList<Any> {
                        if (step.module.digitalCards.isNotEmpty()) {
                            add(ICCheckoutSimpleTextWithTrailingActionAdapterDelegate.RenderModel(
                                id = "gift cards heading ${step.id}",
                                headingText = Text(
                                    text = step.module.digitalCardsLabel,
                                    textSizeSp = 20f,
                                    fontResId = R.font.ds_bold),
                                trailingText = Text(
                                    text = step.module.optionalText,
                                    textColor = ResourceColor(R.color.ic__checkout_text_color_quinary),
                                    fontResId = R.font.ds_semibold)
                            ))
                            // A card shows as selected when its id equals the step's
                            // digitalCardId. If nothing matches, no card is selected. A selection
                            // is reported with the step id and the chosen card.
                            add(ICCheckoutGiftCardsRenderModel(
                                cards = step.module.digitalCards.map { card ->
                                    ICCheckoutGiftCardsRenderModel.Card(
                                        id = card.id,
                                        image = card.image,
                                        isSelected = step.digitalCardId == card.id,
                                        functions = ICCheckoutGiftCardsRenderModel.Functions(
                                            onCardSelected = { actionDelegate.onDigitalCardSelected(step.id, it) },
                                        )
                                    )
                                },
                            ))
                        }
                    }

                    // The personal message section is always present, with the same optional
                    // marker styling as the cards heading.
                    val recipientMessageSection = buildList<Any> {
                        add(ICCheckoutSimpleTextWithTrailingActionAdapterDelegate.RenderModel(
                            id = "gift Personal Message heading ${step.id}",
                            headingText = Text(
                                text = step.module.recipientMessageLabel,
                                textSizeSp = 20f,
                                fontResId = R.font.ds_bold),
                            trailingText = Text(
                                text = step.module.optionalText,
                                textColor = ResourceColor(R.color.ic__checkout_text_color_quinary),
                                fontResId = R.font.ds_semibold)
                        ))
                        // The current gift message is fed back as the field's content, and input
                        // is capped at 250 characters. Each change is reported as a string with
                        // the step id.
                        add(ICCheckoutTextInputAdapterDelegate.RenderModel(
                            id = "text input ${step.id}",
                            hint = step.module.personalMessageText,
                            instructions = step.giftMessage,
                            maxLength = 250,
                            functions = ICCheckoutTextInputAdapterDelegate.Functions(
                                onTextChanged = { textInputActionDelegate.onPersonalMessageTextChanged(step.id, it.toString()) }
                            )
                        ))
                        add(ICSpaceAdapterDelegate.RenderModel(
                            "gift spacer below message input ${step.id}",
                            0,
                            24,
                            R.color.ic__transparent
                        ))
                    }

                    // Section order fixes the on-screen order: To, From, digital cards, then
                    // personal message.
                    val inputSection = buildList<Any> {
                        addAll(toSection)
                        addAll(fromSection)
                        addAll(digitalCardsSection)
                        addAll(recipientMessageSection)
                    }
                    addAll(inputSection)

                    // Save is enabled only when the same allRequiredFieldsValid check that
                    // switches the header title passes. Tapping it confirms through the gift
                    // action delegate.
                    add(ICCheckoutHelper.singlePrimaryButton(
                        id = "positive button ${step.id}",
                        label = step.module.saveButtonLabel,
                        isEnabled = step.allRequiredFieldsValid(),
                        onTap = { actionDelegate.onConfirm(stepId = step.id) }))
                    // A manual cancel passes autoSaveEnabled = false, unlike the cancel issued
                    // from the build side effect.
                    add(ICCheckoutHelper.singleNegativeButton(
                        id = "negative button ${step.id}",
                        label = step.module.cancelButtonLabel,
                        onTap = { actionDelegate.onCancel(stepId = step.id, autoSaveEnabled = false) }))
                }
                // Added for every active step, whether loading or not, just before the divider.
                add(ICSpaceAdapterDelegate.RenderModel("space ${step.id}", 0, 8, R.color.ic__transparent))
            }
            // The divider ends every gift step's rows, collapsed or not.
            add(ICDividerAdapterDelegate.RenderModel("divider ${step.id}"))
        }
    }

    /**
     * Nothing runs here; the returned lambda captures this step and acts only when invoked. Each
     * invocation reads and updates the shared validity flag.
     */
    override fun invokeCheckoutStepBuildSideEffects(step: ICCheckoutStep<*, *>): () -> Unit {
        step as ICCheckoutStep.Gift
        return {
            // Without auto-save enabled in the module, the lambda does nothing and the flag is
            // left untouched.
            if (step.module.autoSaveEnabled) {
                if (step.allRequiredFieldsValid()) {
                    // Every run that finds the fields valid confirms again with auto-save on, not
                    // only the first one.
                    requiredFieldsAreValid = true
                    actionDelegate.onConfirm(stepId = step.id, autoSaveEnabled = true)
                } else {
                    // fields that were valid became invalid: cancel the auto-saved edit
                    if (requiredFieldsAreValid) {
                        // For example, runs seeing valid, invalid, invalid issue confirm, cancel,
                        // then nothing, because the flag is already false by the third run.
                        actionDelegate.onCancel(stepId = step.id, autoSaveEnabled = true)
                    }
                    // Clearing the flag here stops repeated cancels until the fields have been
                    // valid again.
                    requiredFieldsAreValid = false
                }
            }
        }
    }
}
