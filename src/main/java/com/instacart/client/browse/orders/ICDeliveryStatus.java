/*
 * Reduces an order delivery to a single status by testing its flags in a fixed priority order, so
 * the first check that holds decides the result.
 */
package com.instacart.client.browse.orders;

import com.instacart.client.api.orders.v2.ICOrderDelivery;

public enum ICDeliveryStatus {
    CANCELED,
    DELIVERED,
    EDITABLE,
    ITEMS_EDITABLE,
    SHOPPING,
    DONE_SHOPPING,
    ON_THE_WAY,
    UNREAD_CHAT_MESSAGE,
    PENDING_ORDER_CHANGES,
    ACTIVE_SHIPMENT_ORDER;

    /**
     * Checks run top to bottom, so canceled beats delivered, which beats in progress. The
     * pending-changes and unread-chat cases count only when order changes are enabled. For
     * example, enabled, shopping, 2 pending items and 3 unread messages gives
     * PENDING_ORDER_CHANGES, while with changes disabled both counts are ignored. An order that
     * matches nothing falls back to SHOPPING, and a null argument throws NullPointerException.
     */
    public static ICDeliveryStatus getDeliveryStatus(ICOrderDelivery orderDelivery) {
        return orderDelivery.isCanceled() ? CANCELED :
                orderDelivery.isDelivered() ? DELIVERED :
                        orderDelivery.isDeliveryInProgress() ? ON_THE_WAY :
                                orderDelivery.isOrderChangesEnabled() && orderDelivery.isShopping() && orderDelivery.getOrderItemChangesPendingCount() > 0 ? PENDING_ORDER_CHANGES :
                                orderDelivery.isOrderChangesEnabled() && orderDelivery.getUnreadChatMessagesCount() > 0 ? UNREAD_CHAT_MESSAGE :
                                        orderDelivery.isEditable() ? EDITABLE :
                                                orderDelivery.getAreItemsEditable() ? ITEMS_EDITABLE :
                                                        orderDelivery.isDeliveryStaged() ? DONE_SHOPPING :
                                                                orderDelivery.getShippingInformation() != null ? ACTIVE_SHIPMENT_ORDER :
                                                                        SHOPPING;
    }
}
