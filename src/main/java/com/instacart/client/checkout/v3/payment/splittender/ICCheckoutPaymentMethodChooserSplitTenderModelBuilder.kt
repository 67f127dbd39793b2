package com.instacart.client.checkout.v3.payment.splittender

import android.content.Context
import android.view.Gravity
import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.modules.text.isEmpty
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutSmallFlatButtonAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentEditorRenderModelGenerator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.button.ICButtonAdapterDelegate
import com.instacart.client.starmarket.R

/**
 * The split-tender payment step: one section per payment category (its header, sub-header and
 * methods, one of which is chosen per category, with the amount it pays and an edit action), an
 * add action for categories that allow it, and a continue button that confirms the selection.
 */
class ICCheckoutPaymentMethodChooserSplitTenderModelBuilder(
    val context: Context,
    val stepActions: ICCheckoutStepActionDelegate,
    val headerFactory: ICCheckoutStepTextHeaderFactory,
    val stepFactory: ICCheckoutStepFactory,
    val paymentActions: ICCheckoutPaymentMethodChooserSplitTenderActionDelegate,
    val relay: ICCheckoutV3Relay,
    val paymentEditorRenderModelGenerator: ICCheckoutPaymentEditorRenderModelGenerator,
    val analyticsService: ICCheckoutAnalyticsService
) : ICCheckoutStepModelBuilder<ICCheckoutStep.PaymentSplitTender> {

    override fun isForObject(item: Any): Boolean = item is ICCheckoutStep.PaymentSplitTender

    override fun buildCheckoutStep(
        item: ICCheckoutStep.PaymentSplitTender,
        position: Int,
        steps: Int,
        isExpanded: Boolean
    ): List<Any> {
        return stepFactory.buildCheckoutStep(
            step = item,
            isExpanded = isExpanded,
            buildHeader = {
                headerFactory.buildHeader(
                    ICCheckoutStepTextHeaderFactory.Model(
                        step = item,
                        index = position,
                        incompleteStepIndex = steps,
                        isExpanded = isExpanded,
                        buildTitle = { confirmedValue?.joinToString { it.label }.orEmpty() },
                        buildSubtitle = { module.expandModuleText.orEmpty() },
                        buildError = { editor.editorState.error },
                        onHeaderClick = stepActions::onHeaderClick
                    )
                )
            },
            buildBody = {
                if (item.editor.isEditing) {
                    paymentEditorRenderModelGenerator.renderModel(item, item.editor, showAddCard = true)
                } else {
                    buildChooser(item)
                }
            }
        )
    }

    private fun buildChooser(step: ICCheckoutStep.PaymentSplitTender): List<Any> {
        val models = mutableListOf<Any>()
        val module = step.module
        val itemId = step.id
        module.paymentMethodCategories.forEach { category ->
            models.add(PaymentMethodRenderModelConstructors.createSimpleText("header ${category.category} $itemId", category.header, isBold = true))
            if (!category.subHeaderFormatted.isEmpty()) {
                models.add(
                    ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                        id = "sub header ${category.category} $itemId",
                        text = category.subHeaderFormatted,
                        functions = ICCheckoutFormattedTextAdapterDelegate.Functions(SubHeaderActionHandler(relay))
                    )
                )
            }
            models.add(PaymentMethodRenderModelConstructors.createSpace("header space ${category.category} $itemId", 4))
            module.paymentMethods
                .filter { it.categories.contains(category.category) }
                .forEach { paymentMethod -> models.addAll(buildPaymentMethod(step, paymentMethod, category)) }
            if (category.canAdd) {
                models.add(
                    ICCheckoutSmallFlatButtonAdapterDelegate.RenderModel(
                        id = "add ${category.category} $itemId",
                        text = context.getString(R.string.ic__checkout_add_new_payment_method),
                        iconRes = null,
                        functions = ICCheckoutSmallFlatButtonAdapterDelegate.Functions(AddPaymentInstrumentAction(paymentActions, category))
                    )
                )
            }
            models.add(PaymentMethodRenderModelConstructors.createSpace("category space ${category.category} $itemId", 8))
        }
        models.add(
            ICButtonAdapterDelegate.RenderModel(
                id = "payment continue button $itemId",
                text = module.paymentMethodInputParams.submitLabel,
                gravity = Gravity.END,
                functions = ICButtonAdapterDelegate.UniqueFunctions {
                    stepActions.onConfirm(stepId = itemId, value = step.selectedValue)
                },
                bindViewDecorator = { _, holder ->
                    holder.button.isEnabled = !step.selectedValue.isNullOrEmpty()
                }
            )
        )
        return models
    }

    private fun buildPaymentMethod(
        step: ICCheckoutStep.PaymentSplitTender,
        paymentMethod: ICV3PaymentMethod,
        category: ICV3PaymentCategory
    ): List<Any> {
        val id = "${step.id}${category.category}${paymentMethod.data.id}"
        val selected = step.selectedValue?.firstOrNull { it.id == paymentMethod.data.id }
        val models = mutableListOf<Any>(
            ICCheckoutHelper.simpleListItem(
                id = id,
                title = if (paymentMethod.data.isDigitalWallet) paymentMethod.data.selectableLabel else paymentMethod.data.firstLine,
                isSelected = selected != null,
                onClick = SelectPaymentMethodAction(paymentActions, step, paymentMethod, category)
            )
        )
        val attributes = paymentMethod.splitTenderAttributes
        if (selected != null && attributes != null) {
            models.add(PaymentMethodRenderModelConstructors.createSimpleText("amount $id", attributes.header))
            if (attributes.editAction.label.isNotEmpty()) {
                models.add(
                    ICCheckoutSmallFlatButtonAdapterDelegate.RenderModel(
                        id = "edit $id",
                        text = attributes.editAction.label,
                        iconRes = null,
                        functions = ICCheckoutSmallFlatButtonAdapterDelegate.Functions(EditActionHandler(paymentActions, attributes.editAction))
                    )
                )
            }
        }
        return models
    }
}
