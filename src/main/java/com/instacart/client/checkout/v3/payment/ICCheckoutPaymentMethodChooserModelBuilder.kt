/*
 * Builds the flat, ordered list of recycler render models for the payment checkout step. The list
 * always starts with a header and ends with a divider. When the step is expanded, the body in
 * between is one of three things: a loading placeholder, the editor's models, or the chooser. The
 * chooser shows the regular payment methods, an add-method button, and an optional HSA/FSA section
 * with its own continue button. Taps report back through stepActions (onSelect stages into
 * selectedValue, onConfirm commits) and through paymentMethodActions.setIsEditing. The header's
 * title and subtitle read confirmedValue, while the list's checked state reads selectedValue.
 * getPaymentMethods supplies the filtered card lists, with Google Pay put first where asked.
 */
package com.instacart.client.checkout.v3.payment

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.checkout.v3.modules.ICHsaFsaSelectionType
import com.instacart.client.api.modules.text.isEmpty
import com.instacart.client.checkout.ui.ICCheckoutBadgedFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutSmallFlatButtonAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.addPrimaryPaymentMethod
import com.instacart.client.checkout.v3.addSecondaryPaymentMethod
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.views.button.ICButtonAdapterDelegate
import com.instacart.client.starmarket.R

/**
 * Step model builder for ICCheckoutStep.Payment. The builder keeps no state between calls, so each
 * buildCheckoutStep output depends only on the step passed in and the injected collaborators.
 */
class ICCheckoutPaymentMethodChooserModelBuilder(
    val context: Context,
    val stepActions: ICCheckoutStepActionDelegate,
    val paymentMethodActions: ICPaymentMethodActionDelegate,
    val headerFactory: ICCheckoutStepTextHeaderFactory,
    val stepFactory: ICCheckoutStepFactory,
    val paymentEditorRenderModelGenerator: ICCheckoutPaymentEditorRenderModelGenerator
) : ICCheckoutStepModelBuilder<ICCheckoutStep.Payment> {

    /**
     * Matches only ICCheckoutStep.Payment, the one step type that buildCheckoutStep accepts.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.Payment
    }

    /**
     * Models are appended in screen order. Most ids embed step.id, so each id stays distinct
     * within this step's list.
     */
    override fun buildCheckoutStep(
        step: ICCheckoutStep.Payment,
        index: Int,
        totalSteps: Int,
        isExpanded: Boolean
    ): List<Any> {
        val isEditing = step.editor.isEditing
        val modelList = mutableListOf<Any>()
        // The header gets totalSteps as incompleteStepIndex. Its title and subtitle come from
        // buildTitle and buildSubtitle, which read confirmedValue, not the staged selection. Its
        // error is read lazily from the editor state.
        modelList.addAll(headerFactory.buildHeader(
            ICCheckoutStepTextHeaderFactory.Model(
                step = step,
                index = index,
                incompleteStepIndex = totalSteps,
                isExpanded = isExpanded,
                buildTitle = ::buildTitle,
                buildSubtitle = ::buildSubtitle,
                onHeaderClick = stepActions::onHeaderClick,
                buildError = { step.editor.editorState.error }
            )
        ))
        // A collapsed step produces only the header and the closing divider.
        if (isExpanded) {
            // While loading, the description, editor and chooser are all skipped; only the loading
            // models and the trailing spacer follow the header.
            if (step.loadingState.isLoading) {
                modelList.addAll(stepFactory.defaultLoading(step))
            } else {
                // The descriptive text appears only in chooser mode, never above the editor.
                if (!isEditing) {
                    step.module.formattedDescription?.let { formattedText ->
                        modelList.add(
                            ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                                id = "formatted text ${step.id}",
                                text = formattedText,
                                functions = ICCheckoutFormattedTextAdapterDelegate.Functions { action ->
                                    stepFactory.relay.onAction(action)
                                }
                            )
                        )

                        // An 8-unit transparent spacer separates the formatted description from
                        // the plain description lines that follow.
                        modelList.add(
                            ICSpaceAdapterDelegate.RenderModel(
                                id = "formatted text space ${step.id}",
                                width = 0,
                                height = 8,
                                color = R.color.ic__transparent)
                        )
                    }

                    // This lambda's index shadows the method parameter, so ids carry the line
                    // position, not the step position. For example, two lines give "description
                    // line0 …" and "description line1 …", each followed by its own 4-unit spacer.
                    step.module.descriptionLines.forEachIndexed { index, descriptionLine ->
                        modelList.add(ICTextDelegate.RenderModel(
                            id = "description line$index ${step.id}",
                            text = descriptionLine
                        ))
                        modelList.add(
                            ICSpaceAdapterDelegate.RenderModel(
                                id = "space$index ${step.id}",
                                width = 0,
                                height = 4,
                                color = R.color.ic__transparent)
                        )
                    }
                }
                if (step.editor.isEditing) {
                    // The filter accepts every method and includes Google Pay, and only the list's
                    // emptiness is used. Add-card is offered when at least one method exists or
                    // the module is HSA/FSA eligible.
                    val editorEligiblePaymentMethods = getPaymentMethods(step, true) { true }
                    modelList.addAll(
                        paymentEditorRenderModelGenerator.renderModel(
                            step = step,
                            editor = step.editor,
                            showAddCard = editorEligiblePaymentMethods.isNotEmpty() || step.module.isHsaFsaEligible,
                        )
                    )
                } else {
                    val module = step.module
                    val itemId = step.id

                    // Eligibility decides what a tap on a regular method does. When eligible, the
                    // tap only stages it (onSelect), so a secondary HSA/FSA card can still be
                    // chosen. Otherwise the tap confirms it at once (onConfirm).
                    val isHsaFsaEligible = module.isHsaFsaEligible
                    // The badged header and its 4-unit spacer are added only when the header text
                    // is non-empty.
                    if (!module.paymentOptionsHeader.isEmpty()) {
                        modelList.add(
                            ICCheckoutBadgedFormattedTextAdapterDelegate.RenderModel(
                                id = "payment option header $itemId",
                                text = module.paymentOptionsHeader
                            )
                        )
                        modelList.add(
                            ICSpaceAdapterDelegate.RenderModel(
                                id = "payment option header space $itemId",
                                width = 0,
                                height = 4,
                                color = R.color.ic__transparent
                            )
                        )
                    }

                    // Regular list: every method whose product type is not HSA_OR_FSA, with Google
                    // Pay first when available. Each item id is step id and method id joined with
                    // no separator.
                    getPaymentMethods(step, true) { paymentMethod ->
                        paymentMethod.data.cardProductType != ICV3CreditCardProductType.HSA_OR_FSA
                    }.forEach { paymentMethod ->
                        modelList.add(
                            ICCheckoutHelper.simpleListItem(
                                id = "$itemId${paymentMethod.data.id}",
                                title = paymentMethod.data.firstLine,
                                description = module.paymentMethodInputParams.submitLabel,
                                iconResId = if (paymentMethod.isGooglePay()) {
                                    R.drawable.ic__core_ic_google_pay
                                } else {
                                    -1
                                },
                                isSelected = step.selectedValue?.paymentMethod?.data?.id == paymentMethod.data.id,
                                onClick = {
                                    if (isHsaFsaEligible) {
                                        // Builds on the staged selectedValue, replacing its
                                        // primary method while keeping whatever else it already
                                        // holds.
                                        stepActions.onSelect(
                                            stepId = step.id,
                                            value = addPrimaryPaymentMethod(step.selectedValue, paymentMethod),
                                        )
                                    } else {
                                        // Builds on confirmedValue, so the tap commits the new
                                        // primary straight away, without passing through the
                                        // staged selection.
                                        stepActions.onConfirm(
                                            stepId = step.id,
                                            value = addPrimaryPaymentMethod(step.confirmedValue, paymentMethod),
                                        )
                                    }
                                },
                            )
                        )
                    }
                    // Spacer between the method list and the add-new-payment footer.
                    modelList.add(
                        ICSpaceAdapterDelegate.RenderModel(
                            id = "payment methods space $itemId",
                            height = 8)
                    )

                    modelList.add(
                        ICCheckoutSmallFlatButtonAdapterDelegate.RenderModel(
                            id = "footer $itemId",
                            text = context.getString(R.string.ic__checkout_add_new_payment_method),
                            iconRes = null,
                            functions = ICCheckoutSmallFlatButtonAdapterDelegate.Functions {
                                // Opens the editor with no product type restriction; the HSA
                                // footer further down passes HSA_OR_FSA instead.
                                paymentMethodActions.setIsEditing(step, true, null)
                            }
                        )
                    )

                    // The whole HSA/FSA section, including its continue button, exists only when
                    // the module supplies applyHsaFsa.
                    module.applyHsaFsa?.let { applyHsaFsa ->
                        run {
                            modelList.add(
                                ICSpaceAdapterDelegate.RenderModel(
                                    id = "hsa space $itemId",
                                    height = 8)
                            )
                            // Google Pay is excluded here, so this list holds only stored cards
                            // typed HSA_OR_FSA.
                            val fsaPaymentMethods = getPaymentMethods(step, false) { paymentMethod ->
                                paymentMethod.data.cardProductType == ICV3CreditCardProductType.HSA_OR_FSA
                            }
                            modelList.add(
                                ICCheckoutBadgedFormattedTextAdapterDelegate.RenderModel(
                                    id = "hsa title $itemId",
                                    text = applyHsaFsa.title,
                                    badge = if (fsaPaymentMethods.isEmpty()) {
                                        applyHsaFsa.badge
                                    } else {
                                        null
                                    }
                                )
                            )
                            // The label row is optional and is skipped when its text is empty.
                            if (!applyHsaFsa.label.isEmpty()) {
                                modelList.add(
                                    ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                                        id = "hsa label$itemId",
                                        text = applyHsaFsa.label
                                    )
                                )
                            }

                            modelList.add(
                                ICSpaceAdapterDelegate.RenderModel(
                                    id = "fsa payment option header space $itemId",
                                    height = 4)
                            )

                            // A card counts as selected if it matches either the primary or the
                            // secondary staged method, compared by data.id.
                            fsaPaymentMethods.forEach { paymentMethod ->
                                val hsaFsaPaymentSelected = isHsaFsaPaymentSelected(step, paymentMethod)
                                // In multi-select mode, unselected options stay enabled only until a secondary method is chosen
                                val selectionEnabled = if (hsaFsaPaymentSelected) {
                                    // A selected card always stays tappable, so it can be
                                    // deselected.
                                    true
                                } else if (applyHsaFsa.selectionType == ICHsaFsaSelectionType.SINGLE) {
                                    // In SINGLE mode every card stays enabled, because a tap just
                                    // replaces the primary.
                                    true
                                } else {
                                    // Example: in MULTI mode with a secondary already staged, an
                                    // unselected card gives false. Any selection type other than
                                    // SINGLE or MULTI also reaches this branch and gives false.
                                    applyHsaFsa.selectionType == ICHsaFsaSelectionType.MULTI && step.selectedValue?.secondaryPaymentMethod == null
                                }

                                modelList.add(
                                    ICCheckoutHelper.simpleListItem(
                                        id = "$itemId${paymentMethod.data.id}",
                                        title = paymentMethod.data.firstLine,
                                        description = module.paymentMethodInputParams.submitLabel,
                                        iconResId = if (paymentMethod.isGooglePay()) {
                                            R.drawable.ic__core_ic_google_pay
                                        } else {
                                            -1
                                        },
                                        multiSelect = applyHsaFsa.selectionType == ICHsaFsaSelectionType.MULTI,
                                        isEnabled = selectionEnabled,
                                        isSelected = hsaFsaPaymentSelected,
                                        onClick = {
                                            if (applyHsaFsa.selectionType == ICHsaFsaSelectionType.MULTI) {
                                                // Toggles the secondary slot. Because
                                                // hsaFsaPaymentSelected also matches the primary,
                                                // tapping a card that is the staged primary clears
                                                // the secondary rather than the primary.
                                                if (hsaFsaPaymentSelected) {
                                                    stepActions.onSelect(
                                                        stepId = step.id,
                                                        value = addSecondaryPaymentMethod(step.selectedValue, null),
                                                    )
                                                } else {
                                                    // Stages this card as the secondary, leaving the
                                                    // primary unchanged.
                                                    stepActions.onSelect(
                                                        stepId = step.id,
                                                        value = addSecondaryPaymentMethod(step.selectedValue, paymentMethod),
                                                    )
                                                }
                                            } else {
                                                // Outside MULTI mode, the HSA/FSA card replaces the
                                                // staged primary, just as a regular tap does when
                                                // the module is eligible.
                                                stepActions.onSelect(
                                                    stepId = step.id,
                                                    value = addPrimaryPaymentMethod(step.selectedValue, paymentMethod),
                                                )
                                            }
                                        },
                                    )
                                )
                            }
                            // An 8-unit transparent spacer separates the HSA card list from its
                            // footer button.
                            modelList.add(
                                ICSpaceAdapterDelegate.RenderModel(
                                    id = "hsa footer space $itemId",
                                    width = 0,
                                    height = 8,
                                    color = R.color.ic__transparent
                                )
                            )
                            modelList.add(
                                ICCheckoutSmallFlatButtonAdapterDelegate.RenderModel(
                                    id = "hsa footer $itemId",
                                    text = context.getString(R.string.ic__checkout_add_new_hsa_payment_method),
                                    iconRes = null,
                                    functions = ICCheckoutSmallFlatButtonAdapterDelegate.Functions {
                                        // Opens the editor restricted to the HSA_OR_FSA product
                                        // type, so the new card lands in this section.
                                        paymentMethodActions.setIsEditing(step, true, ICV3CreditCardProductType.HSA_OR_FSA)
                                    }
                                )
                            )
                            // Commits whatever is staged in selectedValue, primary and secondary
                            // together. This is the confirm step for the onSelect taps above, and
                            // it is present only inside the applyHsaFsa block.
                            modelList.add(
                                ICButtonAdapterDelegate.RenderModel(
                                    id = "payment continue button $itemId",
                                    text = module.paymentMethodInputParams.submitLabel,
                                    gravity = Gravity.END,
                                    functions = ICButtonAdapterDelegate.UniqueFunctions {
                                        stepActions.onConfirm(
                                            stepId = itemId,
                                            value = step.selectedValue
                                        )
                                    },
                                    bindViewDecorator = { _, holder ->
                                        holder.button.layoutParams.apply {
                                            // The decorator runs at bind time, so the size and
                                            // enabled state are reapplied each time the holder is
                                            // rebound.
                                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                                            // Height is fixed to the standard button dimension
                                            // from resources, while width wraps the label.
                                            height = context.resources.getDimensionPixelSize(R.dimen.button_height_standard)
                                        }
                                        holder.button.isEnabled = step.selectedValue?.paymentMethod != null
                                    }
                                )
                            )
                        }
                    }
                }
            }
            // This trailing spacer is added in every expanded state: loading, editing and
            // choosing.
            modelList.add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "space ${step.id}",
                    width = 0,
                    height = 8,
                    color = R.color.ic__transparent)
            )
        }
        // The divider is added whether or not the step is expanded.
        modelList.add(
            ICDividerAdapterDelegate.RenderModel(
                id = "divider ${step.id}"
            )
        )
        return modelList
    }

    /**
     * Derives the header title from the confirmed selection. With both a primary and a secondary,
     * both first lines fill the multiple-selections string. With only a primary, its first line is
     * used. With no primary, the title is "" even if a secondary exists.
     */
    private fun buildTitle(step: ICCheckoutStep.Payment): CharSequence {
        val selectedValue = step.confirmedValue
        val paymentMethod = selectedValue?.paymentMethod
        val secondaryPaymentMethod = selectedValue?.secondaryPaymentMethod
        return if (secondaryPaymentMethod != null && paymentMethod != null) {
            context.getString(R.string.ic__checkout_v3_payment_multiple_selections, paymentMethod.data.firstLine, secondaryPaymentMethod.data.firstLine)
        } else {
            selectedValue?.paymentMethod?.data?.firstLine ?: ""
        }
    }

    /**
     * Returns expandModuleText, or "" when it is null. The one exception is an HSA/FSA eligible
     * module with a confirmed secondary method, where the subtitle is always "".
     */
    private fun buildSubtitle(step: ICCheckoutStep.Payment): CharSequence {
        val collapsedOptionsText = step.module.expandModuleText
        return when (step.module.isHsaFsaEligible) {
            true -> {
                if (step.confirmedValue?.secondaryPaymentMethod == null) {
                    collapsedOptionsText.orEmpty()
                } else {
                    ""
                }
            }

            false -> {
                collapsedOptionsText.orEmpty()
            }
        }
    }

    /**
     * Returns an empty list when paymentMethods is null or has no content; Google Pay is not added
     * in that case either. Without Google Pay status content, it returns only the filtered
     * methods. Google Pay is prepended only after filtering, so the filter never sees it. Example:
     * two cards, a filter that keeps one, includeGooglePay true and Google Pay available give
     * [GOOGLE_PAY, card].
     */
    fun getPaymentMethods(
        checkoutStep: ICCheckoutStep.Payment,
        includeGooglePay: Boolean,
        paymentMethodFilter: (paymentMethod: ICV3PaymentMethod) -> Boolean
    ): List<ICV3PaymentMethod> {
        val paymentMethods = checkoutStep.paymentMethods?.contentOrNull() ?: return emptyList()
        val regularPaymentMethods = paymentMethods.filter(paymentMethodFilter)
        val googlePayStatus = checkoutStep.googlePayStatus.contentOrNull() ?: return regularPaymentMethods
        return if (includeGooglePay && googlePayStatus.isAvailable) {
            listOf(ICV3PaymentMethod.GOOGLE_PAY) + regularPaymentMethods
        } else {
            regularPaymentMethods
        }
    }

    fun isHsaFsaPaymentSelected(
        checkoutStep: ICCheckoutStep.Payment,
        method: ICV3PaymentMethod
    ): Boolean {
        // Matches the method against the staged primary or secondary by data.id, so a card counts
        // as selected in either slot.
        return checkoutStep.selectedValue?.paymentMethod?.data?.id == method.data.id ||
            checkoutStep.selectedValue?.secondaryPaymentMethod?.data?.id == method.data.id
    }
}
