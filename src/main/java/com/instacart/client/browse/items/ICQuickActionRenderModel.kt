/*
 * Pairs a quick action kind with the callback run when it is chosen.
 */
package com.instacart.client.browse.items

data class ICQuickActionRenderModel(
    val type: QuickActionType,
    val onSelected: () -> Unit
)
