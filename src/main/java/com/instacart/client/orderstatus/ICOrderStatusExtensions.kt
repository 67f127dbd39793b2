/*
 * Extensions that turn fields of the delivery query result into booleans and a map for the order
 * status screen.
 */
package com.instacart.client.orderstatus

import com.instacart.client.graphql.core.type.OrdersOrderAction

/**
 * False when orderChanges is null, because the safe call compares null with "v4".
 */
val DeliveryQuery.Data.isOrderChangesV4: Boolean
  get() = this.orderDelivery.viewSection.orderChanges?.orderChangesV4Variant == "v4"

fun DeliveryQuery.OrderDelivery.isCanceled(): Boolean {
  return this.workflowState == "canceled"
}

fun DeliveryQuery.OrderDelivery.isComplete(): Boolean {
  return this.workflowState == "delivered"
}

fun DeliveryQuery.OrderDelivery.isPicking(): Boolean {
  // Both states count as picking; any other value yields false.
  return this.workflowState == "picking" || this.workflowState == "verifying_replacements"
}

val DeliveryQuery.OrderDelivery.canOptInToUnattended: Boolean
  get() = this.actions.permittedActions.contains(OrdersOrderAction.OPTINUNATTENDED)

/**
 * The cast only checks for a Map; wrong key or value types fail later, when entries are read.
 */
@Suppress("UNCHECKED_CAST")
val DeliveryQuery.Data.trackingProperties: Map<String, Any>
  get() = this.orderDelivery.viewSection.trackingProperties.value as Map<String, Any>
