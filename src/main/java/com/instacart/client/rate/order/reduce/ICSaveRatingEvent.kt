/*
 * Pairs a UCT of rating details with the rating option it concerns, visible only inside this
 * module.
 */
package com.instacart.client.rate.order.reduce

import com.instacart.client.api.receipt.rate.ICRatingDetails
import com.pelvora.lce.UCT

internal data class ICSaveRatingEvent(
    val lce: UCT<ICRatingDetails>,
    val data: ICRatingOptionData,
)
