/*
 * Builds the ordered list of footer buttons for an order receipt, optionally scoped to one
 * delivery. getModels appends buttons in a fixed order: manage order, cancel, add all to cart,
 * receipt, change tip, chat, report issue and start return. Each button has its own condition on
 * the order, the delivery and the flags passed in. Labels come from the resource locator; the chat
 * label uses the shopper name from the receipt service, and the return label comes from the
 * delivery data. Taps call back into the Listener or into the lambdas passed to getModels, and
 * only the chat button can be primary.
 */
package com.instacart.client.receipt.orderdelivery.model

import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.v2.action.ICSerializableContainerActionData
import com.instacart.client.browse.orders.ICDeliveryStatus
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.core.views.ICActionable
import com.instacart.client.receipt.ICReceiptService
import com.instacart.client.starmarket.R

class ICFooterButtonModelFactory(
    private val resourceLocator: ICResourceLocator,
    private val receiptService: ICReceiptService,
) {
    /**
     * Receives the taps for most buttons; the manage order and cancel buttons call the lambdas
     * passed to getModels instead.
     */
    interface Listener {
        fun onAddAllToCartSelected(orderUuid: String, deliveryUuid: String?)
        fun onViewReceiptSelected(order: ICOrder)
        fun onViewChatSelected(order: ICOrder, obfuscatedDeliveryId: ICObfuscatedDeliveryId, deliveryId: String)
        fun onNavigateToReturn(data: ICSerializableContainerActionData)
        fun onChangeTipSelected()
        fun onReportIssueSelected()
    }

    /**
     * Returns buttons in the order they are appended. A null delivery hides manage order, chat and
     * start return, and it is the only case in which cancel can appear.
     */
    fun getModels(
        order: ICOrder,
        delivery: ICOrderDelivery?,
        listener: Listener,
        cancelListener: () -> Unit,
        manageOrderListener: () -> Unit,
        viewHelpListener: () -> Unit,
        hideCancel: Boolean,
        isChatPrimary: Boolean
    ): List<ICFooterButtonModel> {
        return buildList {
            // manage order
            run {
                // Any one of the three delivery flags is enough; with a null delivery, all three
                // comparisons are false and the button is skipped.
                val canManageOrder = delivery?.isEditable == true || delivery?.areItemsEditable == true || delivery?.isCancelable == true
                if (canManageOrder) {
                    add(ICFooterButtonModel(
                        isPrimary = false,
                        actionable = ICActionable(
                            actionTitle = resourceLocator.getString(R.string.ic__receipt_button_manageorder),
                            action = Runnable { if (delivery != null) manageOrderListener() }
                        )
                    ))
                }
            }

            // cancel
            run {
                // When hideCancel is false and there is no delivery, cancel shows only if every
                // delivery of the order is cancelable. An order with no deliveries also passes,
                // because all on an empty list is true.
                val canCancel = !hideCancel && delivery == null && (order.orderDeliveries.all { it.isCancelable } || delivery?.isCancelable == true)

                if (canCancel) {
                    add(ICFooterButtonModel(
                        isPrimary = false,
                        actionable = ICActionable(
                            actionTitle = resourceLocator.getString(R.string.ic__receipt_button_cancel),
                            action = cancelListener
                        )
                    ))
                }
            }

            // add to cart
            run {
                // An in-progress order counts as awaiting payment unless its delivery is canceled;
                // with a null delivery, every in-progress order counts, since null != true holds.
                val isAwaitingPayment = order.isInProgress && delivery?.isCanceled != true
                // The order must also have at least one item, so an empty order never gets the
                // add-all-to-cart button.
                if (!isAwaitingPayment && order.orderItems.isNotEmpty()) {
                    // A null order uuid is passed on as an empty string, while the delivery uuid
                    // may still reach the listener as null.
                    val orderUuid = order.uuid.orEmpty()
                    add(ICFooterButtonModel(
                        isPrimary = false,
                        actionable = ICActionable(
                            actionTitle = resourceLocator.getString(R.string.ic__receipt_button_addalltocart),
                            action = { listener.onAddAllToCartSelected(orderUuid, delivery?.uuid) }
                        )
                    ))
                }
            }

            // view receipt
            run {
                // Depends only on the order, so the receipt button looks the same for any delivery
                // or for none.
                val showReceiptAndTip = order.isCompleted && !order.isCanceled

                if (showReceiptAndTip) {
                    add(ICFooterButtonModel(
                        isPrimary = false,
                        actionable = ICActionable(
                            actionTitle = resourceLocator.getString(R.string.ic__receipt_button_receipt),
                            action = Runnable { listener.onViewReceiptSelected(order) }
                        )
                    ))
                }

                // change tip
                run {
                    // Repeats the receipt condition and also needs tipping to be both enabled and
                    // editable, so change tip appears only together with the receipt button and
                    // directly after it.
                    val canChangeTip = order.isCompleted && !order.isCanceled && order.isTippingEnabled && order.isTippingEditable
                    if (canChangeTip) {
                        add(ICFooterButtonModel(
                            isPrimary = false,
                            actionable = ICActionable(
                                actionTitle = resourceLocator.getString(R.string.ic__receipt_button_changetip),
                                action = Runnable {
                                    listener.onChangeTipSelected()
                                }
                            )
                        ))
                    }

                }
            }

            // view chat
            run {
                // Chat needs a delivery in one of four statuses, no pickup ETA and no shipping
                // information. The null check comes first, which lets the later checks and the
                // action read delivery's fields without safe calls.
                val canViewChat = delivery != null && ICDeliveryStatus.getDeliveryStatus(delivery) in listOf(
                    ICDeliveryStatus.SHOPPING,
                    ICDeliveryStatus.PENDING_ORDER_CHANGES,
                    ICDeliveryStatus.UNREAD_CHAT_MESSAGE,
                    ICDeliveryStatus.ON_THE_WAY
                ) && !delivery.isPickupEta && delivery.shippingInformation == null

                if (canViewChat) {
                    // An empty shopper string switches the label from the named "chat with" text
                    // to the generic chat log text.
                    val shopper = receiptService.getShopper(delivery)

                    add(ICFooterButtonModel(
                        isPrimary = isChatPrimary,
                        actionable = ICActionable(
                            actionTitle = if (shopper.isNotEmpty()) {
                                resourceLocator.getString(
                                    R.string.ic__receipt_text_chat_with,
                                    shopper
                                )
                            } else {
                                resourceLocator.getString(R.string.ic__receipt_text_chat_log)
                            },
                            action = {
                                listener.onViewChatSelected(order, delivery.obfuscatedId, delivery.id)
                            }
                        )
                    ))
                }
            }

            // other
            run {
                // report issue
                if (order.showReportIssue) {
                    // Controlled only by the order flag, so report issue can appear with or
                    // without a delivery.
                    add(
                        ICFooterButtonModel(
                            isPrimary = false,
                            actionable = ICActionable(
                                actionTitle = resourceLocator.getString(R.string.ic__receipt_button_report_issue),
                                action = {
                                    listener.onReportIssueSelected()
                                }
                            )
                        )
                    )
                }

                // start return
                val startReturn = delivery?.startReturn
                // The label comes from the delivery's start-return data rather than from
                // resources; the action is built by into from that action's data and calls
                // onNavigateToReturn with the value into supplies.
                if (startReturn != null) {
                    add(
                        ICFooterButtonModel(
                            isPrimary = false,
                            actionable = ICActionable(
                                actionTitle = startReturn.label,
                                action = startReturn.action.data.into { listener.onNavigateToReturn(it) }
                            )
                        )
                    )

                }
            }
        }
    }
}
