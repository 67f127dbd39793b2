/*
 * Pairs a store row and button model with an index for one store card.
 */
package com.instacart.client.pickupv4.stores

import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.organisms.StoreRow

data class ICPickupV4StoreRenderModel(
    val index: Int,
    val storeRow: StoreRow,
    val button: ICButtonRenderModel,
)
