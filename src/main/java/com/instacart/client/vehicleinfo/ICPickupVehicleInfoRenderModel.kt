/*
 * Holds what the pickup vehicle info screen draws: content state, an optional container grid, an
 * optional primary button and whether its container shows, plus a close callback for
 * ICHasCloseAnalytics.
 */
package com.instacart.client.vehicleinfo

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.core.nav.ICHasCloseAnalytics
import com.pelvora.lce.UCT

data class ICPickupVehicleInfoRenderModel(
    val contentLce: UCT<*>,
    val containerRenderModel: ICContainerGridRenderModel?,
    val primaryButtonState: ICPickupVehicleInfoState.PrimaryButtonState?,
    val isPrimaryButtonContainerVisible: Boolean,
    override val trackCloseEvent: () -> Unit
) : ICHasCloseAnalytics
