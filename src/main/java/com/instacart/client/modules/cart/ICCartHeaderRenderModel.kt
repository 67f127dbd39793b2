/*
 * Cart header data: title, subtitle, actions keyed by Int, and a callback that performs one.
 */
package com.instacart.client.modules.cart

import com.instacart.client.api.cart.action.ICLabeledAction

data class ICCartHeaderRenderModel(
    val title: String,
    val subtitle: String,
    val actions: Map<Int, ICLabeledAction>,
    val perform: (ICLabeledAction) -> Unit
)
