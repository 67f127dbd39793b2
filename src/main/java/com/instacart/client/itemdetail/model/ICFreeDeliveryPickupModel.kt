/*
 * Carries the mode, pickup or delivery, that this model is for.
 */
package com.instacart.client.itemdetail.model

data class ICFreeDeliveryPickupModel(val mode: Mode) {
    enum class Mode {
        PICKUP,
        DELIVERY
    }
}
