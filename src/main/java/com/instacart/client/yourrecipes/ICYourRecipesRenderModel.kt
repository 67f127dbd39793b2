/*
 * Holds what the your-recipes screen renders: a title, the cart badge, optional filter pills (null
 * when absent), the content list wrapped in `UCT`, and a callback for loading more.
 */
package com.instacart.client.yourrecipes

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.design.selectors.PillsContainer
import com.pelvora.lce.UCT

data class ICYourRecipesRenderModel(
    val headerTitle: String,
    val cartBadge: ICCartBadgeRenderModel,
    val pillsRenderModel: PillsContainer.RenderModel?,
    val contentEvent: UCT<List<Any>>,
    val loadMore: () -> Unit
)
