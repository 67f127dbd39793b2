/*
 * Turns an address checkout step into the flat list of row render models that the checkout list
 * shows. buildCheckoutStep always emits a header and a closing divider. When the step is expanded,
 * it inserts either loading rows or description text followed by an address section. That section
 * comes from buildList, which renders saved addresses, or from an inline editor with a save button
 * when the loaded address list is empty. Row callbacks send user actions to the step and address
 * action delegates or post intents through the relay, and two private extensions format an address
 * into its title and subtitle lines.
 */
package com.instacart.client.checkout.v3.address

import android.content.Context
import com.instacart.client.api.action.ICNavigateToStoreAndOpenCartData
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.checkout.ui.ICCheckoutButtonBarAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutSmallFlatButtonAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateActionDelegate
import com.instacart.client.checkout.v3.steps.ICAddressPhone
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.pelvora.lce.Type

/**
 * Keeps no state of its own beyond the injected collaborators, so the same instance can rebuild
 * rows for any number of address steps.
 */
class ICCheckoutDeliveryAddressModelBuilder(
    val context: Context,
    val stepActions: ICCheckoutStepActionDelegate,
    val addressActions: ICFullScreenAddressUpdateActionDelegate,
    val headerFactory: ICCheckoutStepTextHeaderFactory,
    val stepFactory: ICCheckoutStepFactory
) : ICCheckoutStepModelBuilder<ICCheckoutStep.Address> {
    /**
     * Lets a caller choose this builder: returns true only for Address steps, whatever they
     * contain.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.Address
    }

    /**
     * Every row id embeds the step id so ids stay distinct across steps; position becomes the
     * header's index and stepIndex its incompleteStepIndex.
     */
    override fun buildCheckoutStep(
        step: ICCheckoutStep.Address,
        position: Int,
        stepIndex: Int,
        isExpanded: Boolean
    ): List<Any> {
        val addressStep = step
        val list = mutableListOf<Any>()
        // The header lambdas run with the step as receiver, so title and subtitle come from the
        // confirmed address and fall back to an empty string when nothing is confirmed yet.
        list.addAll(
            headerFactory.buildHeader(
                ICCheckoutStepTextHeaderFactory.Model(
                    step = addressStep,
                    index = position,
                    incompleteStepIndex = stepIndex,
                    isExpanded = isExpanded,
                    buildTitle = { this.confirmedValue?.address?.firstLine ?: "" },
                    buildSubtitle = { this.confirmedValue?.address?.secondLine ?: "" },
                    buildError = { this.editorState.error },
                    onHeaderClick = stepActions::onHeaderClick
                )
            )
        )
        // A collapsed step gets only the header and the divider.
        if (isExpanded) {
            // While the step is loading, the default loading rows replace the description and the
            // address section, but the trailing 8dp space is still added.
            if (addressStep.loadingState.isLoading) {
                list.addAll(stepFactory.defaultLoading(addressStep))
            } else {
                // The formatted description is optional; when present, it is followed by an 8dp
                // gap, and its actions go to the step factory's relay.
                addressStep.module.formattedDescription?.let { formattedDescription ->
                    list.add(
                        ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                            "formatted text ${addressStep.id}",
                            formattedDescription,
                            functions = ICCheckoutFormattedTextAdapterDelegate.Functions { action ->
                                stepFactory.relay.onAction(action)
                            }
                        )
                    )

                    list.add(
                        ICSpaceAdapterDelegate.RenderModel(
                            id = "formatted text space ${addressStep.id}",
                            height = Dimension.Dp(8)
                        )
                    )
                }

                // Each description line adds a text row and a 4dp space, with the index in the ids
                // keeping them apart; two lines on step "a" give "description line0 a" and
                // "description line1 a".
                addressStep.module.descriptionLines.forEachIndexed { index, line ->
                    list.add(
                        ICTextDelegate.RenderModel(
                            id = "description line$index ${addressStep.id}",
                            text = line
                        )
                    )

                    list.add(
                        ICSpaceAdapterDelegate.RenderModel(
                            id = "space$index ${addressStep.id}",
                            height = Dimension.Dp(4)
                        )
                    )
                }

                // The branches produce list values built in different ways, so the result is typed
                // as Any-holding lists and the implicit cast warning is suppressed.
                @Suppress("IMPLICIT_CAST_TO_ANY")
                val addressItems = when (val type = addressStep.addresses?.asLceType()) {
                    // With no addresses value at all, buildList still renders the optional
                    // undeliverable button and the add-address footer, just with no address rows.
                    null -> {
                        buildList(addressStep)
                    }
                    is Type.Loading.UnitType -> {
                        emptyList<Any>()
                    }
                    is Type.Content -> {
                        // Loaded but empty means there is no saved address to pick, so the user
                        // gets an editor form in place of a list.
                        if (type.value.isEmpty()) {
                            mutableListOf<Any>().apply {
                                // The warning row and its 16dp gap appear only when the editor
                                // state carries a non-blank error.
                                if (addressStep.editorState.error.isNotBlank()) {
                                    add(
                                        ICTextDelegate.RenderModel(
                                            id = "address editor error ${addressStep.id}",
                                            text = "",
                                            textSizeSp = 14f,
                                            textColorId = R.color.ic__warning
                                        )
                                    )

                                    add(
                                        ICSpaceAdapterDelegate.RenderModel(
                                            id = "address editor space ${addressStep.id}",
                                            height = Dimension.Dp(16)
                                        )
                                    )
                                }

                                // The editor receives the current editor state; edits go back with
                                // the step id, and each autofill event is tracked under its own
                                // event name.
                                add(
                                    ICAddressEditorRenderModel(
                                        id = "address editor ${addressStep.id}",
                                        state = addressStep.editorState,
                                        zipFieldHint = addressStep.zipFieldHint,
                                        zipFieldInputInfo = addressStep.zipFieldInputInfo,
                                        functions = ICAddressEditorRenderModel.Functions(
                                            onUpdateState = { state -> addressActions.onAddressEditorUpdateState(addressStep.id, state) },
                                            onSelectAutoCompetedAddress = addressActions::onSelectAutoCompletedAddress,
                                            onViewAddressAutofill = { addressActions.analyticsService.trackStepEvent(addressStep, "view_address_form_autofill") },
                                            onAddressAutofillUnavailable = { addressActions.analyticsService.trackStepEvent(addressStep, "unavailable_address_form_autofill") },
                                            onSelectAddressAutofill = { addressActions.analyticsService.trackStepEvent(addressStep, "selected_address_form_autofill") }
                                        )
                                    )
                                )

                                // The save button is always enabled and hands the whole step to
                                // onAddressEditorSave.
                                add(
                                    ICCheckoutButtonBarAdapterDelegate.RenderModel(
                                        id = "button ${addressStep.id}",
                                        positiveButton = ICCheckoutButtonBarAdapterDelegate.BarButton(
                                            text = context.getString(R.string.ic__core_save),
                                            isEnabled = true,
                                            isProminent = true,
                                            functions = ICCheckoutButtonBarAdapterDelegate.Functions(
                                                onClick = {
                                                    addressActions.onAddressEditorSave(addressStep)
                                                }
                                            )
                                        )
                                    )
                                )
                            }
                        } else {
                            // A non-empty loaded list renders as selectable address rows.
                            buildList(addressStep)
                        }
                    }
                    is Type.Error.ThrowableType -> {
                        // A failed load shows no address rows.
                        emptyList<Any>()
                    }
                    else -> {
                        // Any other type throws, so each new state kind must get its own branch
                        // here.
                        throw IllegalStateException("this should not happen: $type")
                    }
                }

                // Address rows follow any description rows.
                list.addAll(addressItems)
            }

            // This 8dp space closes the expanded content in both the loading case and the loaded
            // case.
            list.add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "space ${addressStep.id}",
                    height = Dimension.Dp(8)
                )
            )
        }

        // The divider is added whether or not the step is expanded.
        list.add(
            ICDividerAdapterDelegate.RenderModel(
                id = "divider ${addressStep.id}"
            )
        )
        return list
    }

    /**
     * Builds the pick-an-address section in a fixed order: optional undeliverable-address button,
     * one row per loaded address, an 8dp space, then the add-address footer.
     */
    fun buildList(step: ICCheckoutStep.Address): List<Any> {
        return mutableListOf<Any>().apply {
            // The button label comes from the action data only when it is
            // ICNavigateToStoreAndOpenCartData, and is blank otherwise; a tap records a "click"
            // event before relaying the action.
            step.module.undeliverableAddressErrorAction?.let { action ->
                add(ICCheckoutHelper.singlePrimaryButton(
                    id = "undeliverable address error ${step.id}",
                    label = (action.data as? ICNavigateToStoreAndOpenCartData)?.title ?: "",
                    isEnabled = true,
                    onTap = {
                        addressActions.analyticsService.trackAction(step.module, action.data, "click")
                        addressActions.relay.onAction(action)
                    }
                ))

                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "undeliverable address error space ${step.id}",
                        height = Dimension.Dp(8)
                    )
                )
            }

            // A row is enabled only when its id is in deliverableAddressIds, and it is selected
            // when it matches selectedValue, not confirmedValue; addresses that have not loaded
            // yet produce no rows.
            step.addresses?.contentOrNull()?.forEach { address ->
                add(ICCheckoutHelper.simpleListItem(
                    id = address.id,
                    title = address.firstLine,
                    description = address.secondLine,
                    buttonText = step.module.addressInputParams.submitLabel,
                    isEnabled = step.module.deliverableAddressIds.contains(address.id),
                    isSelected = address.id == step.selectedValue?.address?.id,
                    onClick = {
                        val id = step.id
                        val phone = step.phone
                        if (step.module.isAlcoholComplianceRequired) {
                            // When alcohol compliance is required, tapping an address posts a
                            // verification intent rather than confirming the address directly.
                            addressActions.relay.postIntent(
                                ICCheckoutIntent.VerifyAlcoholComplianceAddress(
                                    id,
                                    address
                                )
                            )
                        } else {
                            // Otherwise the tap confirms at once, pairing the tapped address with
                            // the phone already on the step.
                            addressActions.stepActions.onConfirm(id, ICAddressPhone(address, phone))
                        }
                    },
                    onInfoClick = {
                        addressActions.onEditAddressClick(step, address)
                    }
                ))
            }

            add(ICSpaceAdapterDelegate.RenderModel(
                id = "space ${step.id}",
                height = Dimension.Dp(8)
            ))

            // The add-address footer is always the last row, even when there are no addresses.
            add(
                ICCheckoutSmallFlatButtonAdapterDelegate.RenderModel(
                    id = "footer ${step.id}",
                    text = context.getString(R.string.ic__checkout_add_address),
                    iconRes = null,
                    functions = ICCheckoutSmallFlatButtonAdapterDelegate.Functions(
                        onClick = { addressActions.onAddNewAddressClick(step) }
                    )
                )
            )
        }
    }
}

/**
 * Street line: "1 Main St 4B" (line two only when present).
 */
private val ICV3Address.firstLine: String
    get() = if (addressLine2.isNotEmpty()) "$addressLine1 $addressLine2" else addressLine1

/**
 * "Austin, TX 78701": city and state only as a pair, then the zip code.
 */
private val ICV3Address.secondLine: String
    get() = buildString {
        // City and state are written only as a pair; for example, city "Austin" with an empty
        // state writes neither.
        if (city.isNotEmpty() && state.isNotEmpty()) {
            append(city)
            append(", ")
            append(state)
        }
        // This checks the builder's own content, so the separating space is added only after
        // "City, ST" and the result never starts with a space.
        if (isNotEmpty()) {
            append(' ')
        }
        // The zip code is always appended, so "Austin", "TX" and "78701" give "Austin, TX 78701",
        // and an empty zip code leaves a trailing space.
        append(zipCode)
    }
