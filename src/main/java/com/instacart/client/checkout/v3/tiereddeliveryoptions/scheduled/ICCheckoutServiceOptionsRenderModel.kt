package com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled

import com.pelvora.lce.UCT

/**
 * The rows of the scheduled delivery options screen: the day message, the date carousel and the
 * times of the selected date; loading until the step holds its options.
 */
data class ICCheckoutServiceOptionsRenderModel(
    val content: UCT<List<Any>>
)
