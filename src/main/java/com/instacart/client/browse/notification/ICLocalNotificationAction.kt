package com.instacart.client.browse.notification

/**
 * Navigation requests that toast buttons send to the tray input. The manager creates only
 * NavigateToCart and NavigateToCertifiedDelivery.
 */
sealed class ICLocalNotificationAction {
    object NavigateToCart : ICLocalNotificationAction()

    data class NavigateToCertifiedDelivery(val deliveryId: String): ICLocalNotificationAction()

    /**
     * Every field has a default, null or false, so callers may set any subset.
     */
    data class NavigateToOrder(val orderId: String? = null, val deliveryId: String? = null, val isPickup: Boolean = false, val isMulti: Boolean = false): ICLocalNotificationAction()
}
