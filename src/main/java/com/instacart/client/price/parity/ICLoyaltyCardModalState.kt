/*
 * Immutable snapshot of the loyalty card modal: the form module's load state, the code the user
 * typed, any server error text, the submit and bundle load results, and a pending overlay with its
 * start time.
 */
package com.instacart.client.price.parity

import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.action.ICReloadStorefrontWithOverlay
import com.instacart.client.api.retailer.ICLoyaltyCardTrayForm
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * A fresh modal starts with the form module loading, every string empty and every nullable field
 * null.
 */
data class ICLoyaltyCardModalState(
    val containerPath: String = "",
    val loyaltyCardFormModule: UCT<ICLoyaltyCardTrayForm> = Type.Loading.UnitType,
    val computedContainer: ICComputedContainer<*>? = null,
    val serverSideError: String = "",
    val loyaltyCodeEntered: String = "",
    val submitLce: UCT<ICBaseMetaResponse>? = null,
    val overlay: ICReloadStorefrontWithOverlay? = null,
    val startOverlayTimeMs: Long? = null,
    val bundleLoadingLce: UCT<ICLoggedInAppConfiguration>? = null
)
