/*
 * Wraps one paid placement render model as a single row value.
 */
package com.instacart.client.express.placement.paid

data class ICPaidPlacementRow(
    val renderModel: ICExpressPaidPlacementRenderModel,
)
