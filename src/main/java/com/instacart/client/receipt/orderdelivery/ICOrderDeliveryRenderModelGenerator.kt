/*
 * Turns the order delivery screen's state into one render model for each render pass. The model
 * holds the main content, which is loading, error or order content. It also holds at most one
 * dialog, chosen by a fixed order of precedence among the state's flags, and a set of listener
 * lambdas. Each lambda forwards user actions to the state events, the router or analytics. A
 * dialog's dismiss callback resets the state flag that opened it, so that the next render picks
 * the next dialog or none. getDisplayedDelivery decides which delivery, if any, the content, the
 * manage-order dialog and the help action all refer to.
 */
package com.instacart.client.receipt.orderdelivery

import android.content.Context
import arrow.core.Option
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.orders.v2.ICUpdateSplitTender
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.dialog.ICMultiChoiceBottomSheetDialogRenderModel
import com.instacart.client.core.dialog.ICSimpleDialogRenderModel
import com.instacart.client.core.func.noOp
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.receipt.ICOrderHelper
import com.instacart.client.receipt.ICOrderStatusAnalytics
import com.instacart.client.receipt.orderdelivery.instructions.ICDeliveryInstructionsRenderModel
import com.instacart.client.receipt.orderdelivery.reduce.ICInstructions
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.formula.RenderModelGenerator
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import javax.inject.Provider

/**
 * Holds no mutable state of its own. Every output is derived from the ICOrderDeliveryState passed
 * in, plus the injected collaborators that the listener lambdas call later.
 */
internal class ICOrderDeliveryRenderModelGenerator(
    val context: Context,
    val events: ICOrderDeliveryStateEvents,
    val orderHelper: ICOrderHelper,
    val router: ICOrderDeliveryFragment.Listener,
    val analyticsService: ICOrderStatusAnalytics,
    val dialogFactory: ICDialogRenderModelFactory,
    val input: ICOrderDeliveryRenderFormula.Input,
    val webPageRouterFactory: ICWebPageRouterFactory
) : RenderModelGenerator<ICOrderDeliveryState, ICOrderDeliveryRenderModel> {

    /**
     * Content and dialog are computed independently, so a dialog can be shown over loading or
     * error content.
     */
    override fun toRenderModel(state: ICOrderDeliveryState): ICOrderDeliveryRenderModel {
        // A loading check runs before the retry-error check. Any in-flight request therefore hides
        // an earlier failure until it finishes.
        val content: UCT<ICOrderDeliveryContentRenderModel> = if (state.anyLoading()) {
            Type.Loading.UnitType
        } else {
            val retryException = state.findRetryException()
            when {
                retryException != null -> Type.Error.ThrowableType(retryException)
                // With no error but no order yet, the screen still shows loading rather than empty
                // content.
                state.order == null -> Type.Loading.UnitType
                else -> {
                    val order = state.order
                    val user = state.notificationSettingsRequest?.contentOrNull()
                    val flags = state.callout.orNull()
                    // The order is non-null here because the branch above returns loading when it
                    // is null.
                    val delivery: ICOrderDelivery? = getDisplayedDelivery(order!!, state.deliveryId)
                    // The rating buttons win over add-to-order. For example, a rateable order
                    // viewed with an empty deliveryId gets RateOrder or ViewRatings even if its
                    // first delivery allows adding items.
                    val buttonType = when {
                        (order.isSingleDeliveryOrder || state.deliveryId.isEmpty()) && order.isRateable -> {
                            if (order.isRatingNeeded) {
                                ICOrderDeliveryFooterButtonType.RateOrder
                            } else {
                                ICOrderDeliveryFooterButtonType.ViewRatings
                            }
                        }
                        // Only reached for unrateable orders, or for multi-delivery orders viewed
                        // by a specific deliveryId. If no delivery matched, `delivery?.` yields
                        // null and there is no footer button.
                        delivery?.showAddToOrderButton == true -> ICOrderDeliveryFooterButtonType.AddItemsToOrder(delivery.areItemsAddable)
                        else -> null
                    }
                    Type.Content(
                        ICOrderDeliveryContentRenderModel(
                            title = orderHelper.getScreenTitle(order, state.deliveryId),
                            order = order,
                            displayedDelivery = delivery,
                            callout = flags,
                            isUserContactable = user?.isUserContactable ?: false,
                            footerButtonType = buttonType
                        )
                    )
                }
            }
        }

        // An absent instructions selection becomes null, which later lets the when fall through to
        // no dialog.
        val deliveryInstructions = state.selectDeliveryInstructions.orNull()

        // Branches are checked top to bottom, so only the first true flag gets a dialog. For
        // example, if both the error message and the manage-order flag are set, the manage-order
        // sheet shows first and the error waits until it is dismissed.
        val dialog = when {
            state.showAddressNotesDialog -> {
                val dialogRenderModel = ICSimpleDialogRenderModel(
                    23,
                    orderHelper.context.getString(R.string.ic__receipt_text_addnote),
                    orderHelper.context.getString(R.string.ic__receipt_dialogtitle_add_note),
                    orderHelper.context.getString(R.string.ic__checkout_text_instructionshint),
                    false,
                    state.order?.deliveryInstructions?.description ?: ""
                )

                ICDialogRenderModel.Shown(
                    dialogRenderModel,
                    noOp(),
                    {
                        events.onShowAddressNotesDialog.accept(false)
                    }
                )
            }
            // The dialog flag is cleared on every dismissal, whether the user answered yes or no.
            // Cancellation is only requested on the positive answer.
            state.showConfirmCancelOrderDialog -> {
                orderHelper.dialogFactory.confirm(
                    message = ResourceText(R.string.ic__receipt_text_cancelconfirmation),
                    primaryButtonText = ResourceText(R.string.il__button_yes),
                    secondaryButtonText = ResourceText(R.string.il__button_no),
                    onDismiss = { clickedPositive ->
                        events.onShowCancelDialog.accept(false)
                        if (clickedPositive) {
                            events.onCancelOrderConfirmed.accept(Unit)
                        }
                    }
                )
            }
            state.showManageOrderDialog -> {
                val mainOrder = state.order
                // The delivery is resolved again from the current state rather than reused from
                // the content. It can be null for a multi-delivery order opened without a
                // deliveryId.
                val delivery = if (mainOrder == null) null else getDisplayedDelivery(mainOrder, state.deliveryId)
                // If the flag is set but no delivery can be resolved, nothing is shown. The flag
                // stays set until another event clears it.
                if (mainOrder != null && delivery != null) {
                    val updateSplitTender: ICUpdateSplitTender? = mainOrder.updateSplitTender
                    ICDialogRenderModel.Shown(
                        ICMultiChoiceBottomSheetDialogRenderModel(
                            title = orderHelper.context.getString(R.string.ic__receipt_text_manageorder),
                            onDismiss = { events.onShowManageOrderDialog.accept(false) },
                            buttons = buildList {
                                // Each button stays in the list even when disabled. Its enabled
                                // state comes from the delivery's editable, reschedulable or
                                // cancelable flags.
                                add(ICMultiChoiceBottomSheetDialogRenderModel.ButtonRenderModel(
                                    enabled = delivery.areItemsEditable,
                                    label = orderHelper.context.getString(R.string.ic__receipt_button_add_or_remove_items),
                                    onClick = {
                                        analyticsService.trackOrderManagementEvent(ICOrderStatusAnalytics.OrderManagement.ModificationClick)
                                        router.showOrderItemsScreen(mainOrder.id, delivery.id)
                                    }
                                ))
                                add(ICMultiChoiceBottomSheetDialogRenderModel.ButtonRenderModel(
                                    label = orderHelper.context.getString(R.string.ic__receipt_button_reschedule),
                                    enabled = delivery.isEditable,
                                    onClick = {
                                        analyticsService.trackOrderManagementEvent(ICOrderStatusAnalytics.OrderManagement.RescheduleClick)
                                        router.showDeliveryOptionScreen(mainOrder.id, delivery)
                                    }
                                ))
                                add(ICMultiChoiceBottomSheetDialogRenderModel.ButtonRenderModel(
                                    label = orderHelper.context.getString(R.string.ic__receipt_button_cancel_this_order),
                                    enabled = delivery.isCancelable,
                                    onClick = {
                                        analyticsService.trackOrderManagementEvent(ICOrderStatusAnalytics.OrderManagement.CancelClick)
                                        router.showCancelationSurvey(state.order?.uuid ?: "")
                                    }
                                ))
                                // The split-tender option is only added when the order offers one
                                // at render time. Its label comes from the server data, not from
                                // string resources.
                                if (updateSplitTender != null) {
                                    add(ICMultiChoiceBottomSheetDialogRenderModel.ButtonRenderModel(
                                        label = updateSplitTender.label,
                                        enabled = true,
                                        onClick = {
                                            // The split tender is read again from the order when clicked.
                                            val currentSplitTender = mainOrder.updateSplitTender
                                            if (currentSplitTender != null) {
                                                // The event is sent before routing, so state sees
                                                // the split-tender flow start before the screen
                                                // opens.
                                                events.onShowSplitTender.accept(Unit)
                                                router.showUpdateSplitTender(currentSplitTender.label, currentSplitTender.url)
                                            }
                                        }
                                    ))
                                }
                            }
                        ),
                        noOp(),
                        {
                            events.onShowManageOrderDialog.accept(false)
                        }
                    )
                } else {
                    // Covers both a missing order and a delivery that could not be resolved.
                    ICDialogRenderModel.None
                }
            }
            // A non-empty message means an error is pending. Dismissing resets it to the empty
            // string, which ends this branch on the next render.
            state.errorMessage.isNotEmpty() -> {
                dialogFactory.confirm(
                    message = Text.value(state.errorMessage),
                    onDismiss = {
                        events.onErrorMessage.accept("")
                    }
                )
            }
            deliveryInstructions != null -> {
                val instructionsRenderModel = ICDeliveryInstructionsRenderModel(
                    disclaimer = deliveryInstructions.disclaimer,
                    isOptedIn = deliveryInstructions.isOptedInForUnattended,
                    textInput = deliveryInstructions.description,
                    hint = deliveryInstructions.placeholder,
                    checkboxLabel = deliveryInstructions.checkboxLabel.ifEmpty {
                        // Falls back to the bundled default label only when the server label is
                        // empty.
                        context.getString(R.string.ic__delivery_instructions_checkbox_default)
                    },
                    onSave = { isOptedIn, instructions ->
                        events.onSaveDeliveryInstructions.accept(
                            ICInstructions(
                                instructions = instructions,
                                isOptedInForUnattended = isOptedIn
                            )
                        )
                    },
                    onDismiss = {
                        events.onShowDeliveryInstructionsDialog(Option.empty())
                    }
                )
                // Both the inner onDismiss and this Shown dismiss callback clear the selection, so
                // either close path hides the dialog.
                ICDialogRenderModel.Shown(
                    instructionsRenderModel,
                    noOp(),
                    {
                        events.onShowDeliveryInstructionsDialog(Option.empty())
                    }
                )
            }
            else -> {
                ICDialogRenderModel.None
            }
        }

        // The lambdas read the state captured in this pass. For example, cancelListener uses the
        // order uuid as of this render, not a later one.
        return ICOrderDeliveryRenderModel(
            content = content,
            dialogRenderModel = dialog,
            featureFlags = state.loggedInAppConfiguration?.featureFlagsV3,
            showRateOrderScreen = router::showRateOrderScreen,
            showDeliveryInstructionsDialog = {
                events.onShowDeliveryInstructionsDialog(it)
            },
            addToOrderInProgress = {
                router.onAddItemsToOrderSearchSelected(it)
                analyticsService.analytics.track("existing_order.add_to_order_button", mapOf("source_type" to "footer"))
            },
            addressRowListener = {
                events.onShowAddressNotesDialog.accept(true)
            },
            cancelListener = {
                router.showCancelationSurvey(state.order?.uuid ?: "")
            },
            manageOrderListener = {
                events.onShowManageOrderDialog.accept(true)
            },
            viewHelpListener = {
                state.order?.showHelpCenterForOrStoreRefund(state.deliveryId)
            },
            onDeliveryInstructionsSet = {
                events.onSendDeliveryInstructions.accept(it)
            },
            dependencies = Provider { input.dependencies() },
            onStart = { events.onStart.accept(Unit) },
            pathMetricsOutput = state.pathMetricsOutput
        )
    }

    /**
     * Reports the help click with a source type of order_delivery_uuid when a delivery is
     * displayed, or order_uuid otherwise. It then opens the order's help center URL through a
     * router created from the Android context.
     */
    private fun ICOrder.showHelpCenterForOrStoreRefund(deliveryId: String) {
        val delivery: ICOrderDelivery? = getDisplayedDelivery(this, deliveryId)
        val sourceType = if (delivery == null) "order_uuid" else "order_delivery_uuid"
        val sourceId = delivery?.uuid ?: uuid ?: ""
        analyticsService.analytics.track("order_status.${ICOrderStatusAnalytics.OrderManagement.HelpClick.value}", mapOf(
            "source_type" to sourceType
        ))
        webPageRouterFactory.create(context).open(helpCenterUrl)
    }

    /**
     * Resolves which delivery the screen refers to. With an empty deliveryId, a multi-delivery
     * order gives null and a single-delivery order gives its first delivery, or null if it has
     * none. With a deliveryId such as "d2", it returns the first delivery whose id equals "d2", or
     * null when none matches.
     */
    fun getDisplayedDelivery(order: ICOrder, deliveryId: String): ICOrderDelivery? {
        return if (deliveryId.isEmpty() && !order.isSingleDeliveryOrder) {
            null
        } else if (deliveryId.isEmpty()) {
            order.orderDeliveries.firstOrNull()
        } else {
            order.orderDeliveries.firstOrNull { it.id == deliveryId }
        }
    }
}
