/*
 * Screen model for a brand page: the row list wrapped as loading, error or content, plus a header
 * image and the cart badge.
 */
package com.instacart.client.brandpages

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.design.atoms.Image
import com.pelvora.lce.UCT

data class ICBrandPagesRenderModel(
    val contentEvent: UCT<List<Any>>,
    val topImage: Image,
    val cartBadge: ICCartBadgeRenderModel
)
