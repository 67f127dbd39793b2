/*
 * Holds what the delivery promo screen renders: grid content wrapped in UCT, the grid's render
 * model, an optional title and button text, and a callback that continues to checkout.
 */
package com.instacart.client.checkout.v3.deliverypromo

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.grid.ICContainerGridContent
import com.pelvora.lce.UCT

data class ICDeliveryPromoScreenRenderModel(
    val contentLce: UCT<ICContainerGridContent>,
    val containerRenderModel: ICContainerGridRenderModel,
    val title: String?,
    val ctaText: String?,
    val continueToCheckout: () -> Unit
)
