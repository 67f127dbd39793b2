/*
 * Carries an order-changes query result and a navigation target, plus an optional item change that
 * defaults to null.
 */
package com.instacart.client.orderchanges.events

import com.instacart.client.order.changes.OrderChangesQuery
import com.instacart.client.order.changes.fragment.ItemChange
import com.instacart.client.orderchanges.ICOrderChangesFormula

data class ICNavigationEvent constructor(
    val data: OrderChangesQuery.Data,
    val navigation: ICOrderChangesFormula.Navigation,
    val itemData: ItemChange? = null
)
