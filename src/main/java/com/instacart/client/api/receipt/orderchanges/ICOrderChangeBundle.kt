/*
 * Carries an order's in-progress state as mapped from JSON by Jackson: its promise, shoppers,
 * Firebase chat and change-feed locations, items, counters and workflow state. Each field has a
 * default, so a missing JSON key leaves an empty string, zero, false or the nested type's EMPTY.
 * Two JsonIgnore getters derive values from these fields.
 */
package com.instacart.client.api.receipt.orderchanges

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.firebase.ICFirebaseAppConfiguration
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.api.orders.v2.ICPromise
import com.instacart.client.api.shopper.ICShopper
import com.instacart.client.persistence.ICSimpleCachable

data class ICOrderChangeBundle(
        @JsonProperty("id")
        val id: String? = "",

        @JsonProperty("current_promise")
        val currentPromise: ICPromise = ICPromise.EMPTY,

        @JsonProperty("in_store_shopper")
        val inStoreShopper: ICShopper = ICShopper.EMPTY,

        @JsonProperty("delivery_window")
        val deliveryWindow: String = "",

        @JsonProperty("driver")
        val driver: ICShopper = ICShopper.EMPTY,

        @JsonProperty("firebase_chat_url")
        val firebaseChatUrl: String = "",

        @JsonProperty("firebase_configuration")
        val firebaseConfiguration: ICFirebaseAppConfiguration = ICFirebaseAppConfiguration.EMPTY,

        @JsonProperty("firebase_customer_changes_url")
        val firebaseCustomerChangesUrl: String = "",

        @JsonProperty("order_items")
        val orderItems: List<ICOrderItem?> = emptyList<ICOrderItem>(),

        @JsonProperty("warehouse_name")
        val warehouseName: String = "",

        @JsonProperty("order_changeable")
        val isOrderChangeable: Boolean = false,

        @JsonProperty("chat_enabled")
        val isChatEnabled: Boolean = false,

        @JsonProperty("pending_items_count")
        val pendingItemsCount: Int = 0,

        @JsonProperty("unread_message_count")
        val unreadMessageCount: Int = 0,

        @JsonProperty("user_workflow_state")
        val userWorkflowState: String = ""

) : ICSimpleCachable() {

    /**
     * The driver when one is set, otherwise the in-store shopper.
     */
    @get:JsonIgnore
    val shoppingShopper get() = if (driver.isEmpty()) inStoreShopper else driver

    /**
     * Compares ignoring case: "COMPLETE" gives true, "completed" gives false, and the empty
     * default gives false.
     */
    @get:JsonIgnore
    val isOrderCompleted get() = userWorkflowState.isNotEmpty() && (userWorkflowState.equals("complete", true))

    companion object {
        // Every field holds its default value.
        val EMPTY = ICOrderChangeBundle()
    }
}
