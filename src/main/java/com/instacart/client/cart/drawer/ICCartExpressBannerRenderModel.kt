/*
 * Bundles an express banner module with its clickable flag and its selection and appearance
 * callbacks.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.ICCartExpressBannerModule

data class ICCartExpressBannerRenderModel(
    val banner: ICCartExpressBannerModule,
    val clickable: Boolean,
    val onSelected: () -> Unit,
    val onViewAppeared: () -> Unit
)
