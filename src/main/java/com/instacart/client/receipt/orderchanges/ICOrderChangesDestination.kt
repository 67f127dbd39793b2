/*
 * Three targets: ORDER_CHANGES, CHAT or ONLY_CHAT.
 */
package com.instacart.client.receipt.orderchanges

enum class ICOrderChangesDestination {
    ORDER_CHANGES, CHAT, ONLY_CHAT
}
