/*
 * Row model: the actions plus a builder for their overflow action.
 */
package com.instacart.design.molecules

data class QuickActions<Payload>(
    val actions: List<QuickAction<Payload>>,
    val produceOverflowAction: (items: List<QuickAction<Payload>>) -> QuickAction<Payload>
)
